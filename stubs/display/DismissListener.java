// Stand-in for the in-app messaging dismiss listener.
package display;

import android.view.View;

public interface DismissListener extends View.OnClickListener {
}
