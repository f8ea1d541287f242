// Stand-in for AndroidX Toolbar: the framework Toolbar (navigation button, XML children as custom
// views, and the options menu's overflow button once it is the activity's action bar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
