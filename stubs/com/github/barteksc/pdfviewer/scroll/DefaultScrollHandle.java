// Stand-in for the PDF viewer's default scroll handle: a plain view that does nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
