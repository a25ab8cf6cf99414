// Stand-in for the Xiaomi push SDK class o (a push message); the vendor SDK can't be had here.
package com.xiaomi.mipush.sdk;

public class o {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String c() {
        return content;
    }

    public String g() {
        return topic;
    }

    public String a() {
        return alias;
    }

    public String h() {
        return userAccount;
    }
}
