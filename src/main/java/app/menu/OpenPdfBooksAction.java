/*
 * An ad callback that, after an interstitial is dismissed or fails to show, opens the PDFBooksList
 * screen and starts loading the next ad. Each impression adds one to adCounter, and a shown ad is
 * cleared from the activity so it is not reused.
 */
package app.menu;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;
import com.lordalio.allnovels.PDFBooks.PDFBooksList;

public final class OpenPdfBooksAction extends FullScreenContentCallback {

  public final MainActivity activity;

  public OpenPdfBooksAction(MainActivity activity) {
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
    Intent intent = new Intent(activity, PDFBooksList.class);
    // The list screen receives "Famous Novels" under the key "poetryType".
    intent.putExtra("poetryType", "Famous Novels");
    activity.startActivity(intent);
    activity.loadInterstitialAd();
  }
}
