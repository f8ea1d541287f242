// Stand-in for MultiDex: nothing to install on this host.
package e1;

import android.content.Context;

public class a_2 {

    public static void d(Context context) {
    }
}
