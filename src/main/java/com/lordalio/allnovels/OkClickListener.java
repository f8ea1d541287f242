/*
 * Click handler for the connectivity dialog's OK button; its click body is empty.
 */
package com.lordalio.allnovels;

import android.content.DialogInterface;

 public final  class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
