/*
 * Handles a click that should lead to the app's store page. It dismisses the dialog and, only when
 * the activity reports being online, either shows the interstitial ad first or opens the store
 * page at once. It shares adCounter, adFrequency and interstitialAd with MainActivity, and it asks
 * for a new ad after one has been used.
 */
package app.menu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;

public final class RateAfterAdListener implements View.OnClickListener {

  public final MainActivity activity;
  public final Dialog dialog;

  public RateAfterAdListener(MainActivity mActivity, Dialog mDialog) {
    this.activity = mActivity;
    this.dialog = mDialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    // When offline, the click only closes the dialog: no ad is shown, no store page opens and
    // adCounter does not change.
    if (activity.isOnline()) {
      // Show the interstitial first on every adFrequency-th click, then open the store page
      if (activity.interstitialAd != null && activity.adCounter % activity.adFrequency == 0) {
        // This runs when an ad is loaded and adCounter is a multiple of adFrequency, which must be
        // nonzero. For example, with adFrequency 2 and the counter at 0, the first online click
        // shows the ad and the impression makes the counter 1. The second click skips the ad,
        // making it 2, and the third shows the ad again.
        activity.interstitialAd.show(activity);
        // The callback is attached after show(); the store page opens from onAdDismissed, or at
        // once when the ad fails to show.
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdImpression() {
            activity.adCounter = activity.adCounter + 1;
          }

          @Override
          public void onAdShowedFullScreenContent() {
            // The ad is cleared once shown so it cannot be shown again. Clicks skip ads until a
            // new one is loaded.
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
            showRate();
            activity.loadInterstitialAd();
          }
        });
      } else {
        // A skipped ad counts toward the next multiple of adFrequency just as an impression does.
        activity.adCounter = activity.adCounter + 1;
        showRate();
      }
    }
  }

  /**
   * This tries the store app's market: link first. If no installed app handles it, startActivity
   * throws ActivityNotFoundException and the web page for the same app id opens instead.
   */
  void showRate() {
    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.readerapp"));
    try {
      activity.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.readerapp")));
    }
  }
}
