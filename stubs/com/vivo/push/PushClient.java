// Stand-in for the vivo push SDK's PushClient; the vendor SDK and vivo's push server can't be had
// here, so the reg id is made on the device.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;

    private volatile boolean initialized;
    private volatile String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    /** Supported only once initialized, and on a vivo device. */
    public boolean isSupport() {
        return initialized && "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!isSupport()) {
            listener.onStateChanged(101);
            return;
        }
        synchronized (this) {
            if (regId == null) {
                regId = UUID.randomUUID().toString();
            }
        }
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
