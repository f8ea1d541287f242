/*
 * A click listener that closes its dialog and opens a chat link for a fixed phone number through
 * ACTION_VIEW. Whichever installed app or browser handles that link opens it.
 */
package app.menu;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lordalio.allnovels.MainActivity;

public final class WhatsAppListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public WhatsAppListener(MainActivity mActivity, Dialog mDialog) {
        this.activity = mActivity;
        this.dialog = mDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        String url = "https://api.whatsapp.com/send?phone=15550000000";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
