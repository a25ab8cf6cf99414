// Stand-in for the Xiaomi push SDK class n_2 (a command result); the vendor SDK can't be had here.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class n_2 {
    private String command;
    private List<String> arguments;
    private long resultCode;

    public String b() {
        return command;
    }

    public List<String> c() {
        return arguments;
    }

    public long e() {
        return resultCode;
    }
}
