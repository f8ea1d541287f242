// Stand-in for the Play services task executor type.
package h6;

import java.util.concurrent.Executor;

public interface v_2 extends Executor {
}
