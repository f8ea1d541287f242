/*
 * Handles a click that should lead to the close prompt. It dismisses the dialog, then either shows
 * MainActivity's interstitial ad and prompts once the ad is over, or prompts at once. It shares
 * adCounter, adFrequency and interstitialAd with the activity, adding one to the counter on each
 * impression or skipped ad, and asks the activity to load a new ad after one has been used.
 */
package app.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;

public final class ExitAfterAdListener implements View.OnClickListener {

  public final MainActivity activity;
  public final Dialog dialog;

  public ExitAfterAdListener(MainActivity mActivity, Dialog mDialog) {
    this.activity = mActivity;
    this.dialog = mDialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    // Show the interstitial first on every adFrequency-th click, then ask to close
    if (activity.interstitialAd != null && activity.adCounter % activity.adFrequency == 0) {
      // This runs when an ad is loaded and adCounter is a multiple of adFrequency, which must be
      // nonzero because it is a divisor. For example, with adFrequency 3 and adCounter at 0, the
      // first click shows the ad and its impression makes the counter 1. The next two clicks skip
      // the ad, taking the counter to 2 and then 3. The fourth click shows the ad again.
      activity.interstitialAd.show(activity);
      // Set after show(); the exit prompt appears on dismiss, or at once when the ad fails to
      // show.
      activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        @Override
        public void onAdImpression() {
          activity.adCounter = activity.adCounter + 1;
        }

        @Override
        public void onAdShowedFullScreenContent() {
          // The shared ad is cleared once shown, so it is never shown twice. The null check above
          // skips ads until loadInterstitialAd supplies a new one.
          activity.interstitialAd = null;
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
          onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
          showExit();
          activity.loadInterstitialAd();
        }
      });
    } else {
      // A skipped ad still counts, so the counter keeps moving toward the next multiple of
      // adFrequency.
      activity.adCounter = activity.adCounter + 1;
      showExit();
    }
  }

  /**
   * Yes only finishes the activity, while "no" just closes the prompt. Because the prompt is not
   * cancelable, back or an outside touch cannot dismiss it.
   */
  void showExit() {
    new AlertDialog.Builder(activity)
            .setMessage("Do you want to close?")
            .setCancelable(false)
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                activity.finish();
              }
            })
            .setNegativeButton("no", null)
            .show();
  }
}
