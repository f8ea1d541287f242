// Stand-in for AndroidX Toolbar: a horizontal view group holding its XML children.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
