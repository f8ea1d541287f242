/*
 * An ad callback that, once an interstitial is dismissed or fails to show, opens the app's store
 * page and then starts loading the next ad. Each impression adds one to the activity's adCounter,
 * and the activity's interstitialAd is cleared once the ad is shown.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;

public final class RateAppAction extends FullScreenContentCallback {

  public final MainActivity activity;

  public RateAppAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdImpression() {
    activity.adCounter = activity.adCounter + 1;
  }

  @Override
  public final void onAdShowedFullScreenContent() {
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
    // The market: link needs a store app. Without one, the catch below falls back to the web
    // address for the same app id.
    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.readerapp"));
    try {
      activity.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.readerapp")));
    }
    // The next ad starts loading after the store page has been launched.
    activity.loadInterstitialAd();
  }
}
