// Stand-in for the Xiaomi push SDK class l_2 (the push client); the vendor SDK and Xiaomi's push
// server can't be had here, so reg ids are made on the device.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class l_2 {
    private static final Map<String, String> regIds = new HashMap<>();

    /** Registers the app, keeping its reg id. */
    public static void H(Context context, String appId, String appKey) {
        synchronized (regIds) {
            regIds.computeIfAbsent(context.getPackageName(), name -> UUID.randomUUID().toString());
        }
    }

    /** The app's reg id, or null before it registered. */
    public static String B(Context context) {
        synchronized (regIds) {
            return regIds.get(context.getPackageName());
        }
    }
}
