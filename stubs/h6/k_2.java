// Stand-in for the Play services task executors: the main-thread executor.
package h6;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {

    /** Runs each command on the main loop. */
    public static final v_2 a = command -> new Handler(Looper.getMainLooper()).post(command);

    private k_2() {
    }
}
