package ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(){}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
