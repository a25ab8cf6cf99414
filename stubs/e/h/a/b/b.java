// Stand-in for the AGConnect SDK class e.h.a.b.b (the lazy input stream of the services config);
// the vendor SDK can't be had here.
package e.h.a.b;

import android.content.Context;

import java.io.InputStream;

public abstract class b {
    public b(Context context) {
    }

    public abstract InputStream get(Context context);
}
