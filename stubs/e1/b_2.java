// Stand-in for MultiDexApplication: a plain Application (one dex on this host).
package e1;

import android.app.Application;

public class b_2 extends Application {
}
