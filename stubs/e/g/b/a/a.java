// Stand-in for the OPPO push SDK's push manager e.g.b.a.a; the vendor SDK and OPPO's push server
// can't be had here, so register ids are made on the device.
package e.g.b.a;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class a {
    private static final Map<String, String> registerIds = new HashMap<>();
    private static volatile boolean initialized;

    public static void a(Context context, boolean debug) {
        initialized = true;
    }

    /** Supported only once initialized, and on an OPPO device. */
    public static boolean b() {
        return initialized && "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void c(Context context, String appKey, String appSecret, e.g.b.a.b.a callback) {
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            callback.onRegister(-1, null);
            return;
        }
        String registerId;
        synchronized (registerIds) {
            registerId = registerIds.computeIfAbsent(appKey, key -> UUID.randomUUID().toString());
        }
        callback.onRegister(0, registerId);
    }
}
