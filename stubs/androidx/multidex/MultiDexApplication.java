// Stand-in for MultiDexApplication: a plain Application (one dex on this host).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
