/*
 * An ad callback, set on an interstitial, that asks whether to close the app once the ad is done.
 * It adds one to the activity's adCounter on each impression and clears the activity's
 * interstitialAd once the ad is shown. On dismissal or a failure to show, it opens a close prompt
 * whose Yes finishes the activity and exits the process, and then starts loading the next ad.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;

public final class ExitConfirmAction extends FullScreenContentCallback {

  public final MainActivity activity;

  public ExitConfirmAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdImpression() {
    activity.adCounter = activity.adCounter + 1;
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    // Clearing the ad keeps it from being shown again. Until the reload completes, the activity
    // has no ad to show.
    activity.interstitialAd = null;
  }

  @Override
  public final void onAdClicked() {

  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    // The action still runs, and the next ad is loaded.
    onAdDismissedFullScreenContent();
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    new AlertDialog.Builder(activity)
            .setMessage("Do you want to close?")
            .setCancelable(false)
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                activity.finish();
                System.exit(0);
              }
            })
            .setNegativeButton("no", null)
            .show();
    // The next load starts as soon as the prompt is shown, without waiting for the user's answer.
    activity.loadInterstitialAd();
  }
}
