// Stand-in for AndroidX LinearLayoutManager: orientation and reverse order for RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;
    boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    /** {@code orientation}: LinearLayout.HORIZONTAL or VERTICAL. */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** True shows the last item first. */
    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    /** Nothing to do: every row is laid out, so the rows fill from the top either way. */
    public void setStackFromEnd(boolean stackFromEnd) {
    }
}
