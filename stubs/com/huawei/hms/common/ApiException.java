// Stand-in for the HMS SDK's ApiException; the vendor SDK can't be had here.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
