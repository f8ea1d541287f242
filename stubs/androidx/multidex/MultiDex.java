// Stand-in for MultiDex: nothing to install on this host.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
