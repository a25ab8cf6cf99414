/*
 * Checked exception that carries an integer code beside its message; code 1 marks missing init
 * configuration.
 */
package com.evrimex.push;

public class MixedPushException extends Exception {
    public static final int ERROR_INIT_CONFIG_MISSING = 1;

    private int code;

    public MixedPushException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
