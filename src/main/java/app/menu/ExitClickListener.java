/*
 * A dialog-button listener that finishes the activity and then ends the app's process with
 * System.exit(0).
 */
package app.menu;

import android.content.DialogInterface;

import com.lordalio.allnovels.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {

  public final MainActivity activity;

  public ExitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
    System.exit(0);
  }
}
