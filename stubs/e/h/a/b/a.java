// Stand-in for the AGConnect SDK class e.h.a.b.a (the services config); the vendor SDK can't be
// had here.
package e.h.a.b;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a {
    private static a instance;

    private final Context context;
    private volatile b source;

    private a(Context context) {
        this.context = context;
    }

    /** One config per app. */
    public static synchronized a a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new a(app);
        }
        return instance;
    }

    public void d(b source) {
        this.source = source;
    }

    /** The value at a '/'-separated path of the config's JSON, or null. */
    public String c(String path) {
        b current = source;
        InputStream in = current == null ? null : current.get(context);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            Object node = new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).opt(key);
            }
            return node == null ? null : node.toString();
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
