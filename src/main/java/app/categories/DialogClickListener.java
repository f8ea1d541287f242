/*
 * Handles a dialog button click by doing nothing, so only the dialog's own behaviour applies.
 */
package app.categories;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
