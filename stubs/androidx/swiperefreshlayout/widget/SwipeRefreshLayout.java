// Stand-in for AndroidX SwipeRefreshLayout: a downward pull of at least 64dp sets refreshing and
// calls the listener; no spinner is drawn.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    /** The current gesture already started a refresh. */
    private boolean pulled;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Takes the gesture from the children once it moves down past the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                checkPull(ev);
                // Ignores whether a child can still scroll up, which AndroidX checks first.
                return ev.getY() - downY > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                checkPull(ev);
                break;
            default:
                break;
        }
        return true;
    }

    private void startGesture(MotionEvent ev) {
        downY = ev.getY();
        pulled = false;
    }

    /** Starts a refresh, once a gesture, when the pointer is far enough below where it went down. */
    private void checkPull(MotionEvent ev) {
        // Fires mid-drag; AndroidX refreshes only on release past the distance.
        if (!pulled && !refreshing && ev.getY() - downY >= triggerDistance) {
            pulled = true;
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }
}
