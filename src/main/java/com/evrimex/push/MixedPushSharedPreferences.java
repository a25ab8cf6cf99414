package com.evrimex.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's push settings; the device id is made on first use and kept.
 */
public class MixedPushSharedPreferences {
    private static String PREFERENCES_NAME = "mixed_push";
    private static String KEY_DEVICE_ID = "device_id";

    private SharedPreferences preferences;

    public MixedPushSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The lock is on the class, so separate instances over the same file cannot both make an id.
     */
    public String getDeviceId() {
        // Providers call this from their own threads; only one may make the id.
        synchronized (MixedPushSharedPreferences.class) {
            String deviceId = preferences.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // commit blocks until the id is written, so the id is stored before it is
                // returned.
                preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
            }
            return deviceId;
        }
    }
}
