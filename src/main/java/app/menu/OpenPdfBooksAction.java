package app.menu;

import android.content.Intent;

import com.lordalio.allnovels.MainActivity;
import com.lordalio.allnovels.PDFBooks.PDFBooksList;

/**
 * Full-screen ad callback that starts the PDF book list when the ad closes.
 */
public final class OpenPdfBooksAction extends androidx.activity.result.AdDisplayCallback {

  public final MainActivity activity;

  public OpenPdfBooksAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdImpression() {
    activity.adCounter = activity.adCounter + 1;
  }

  @Override
  public final void onAdShowed() {
    activity.interstitialAd = null;
  }

  @Override
  public final void onAdClicked() {

  }

  @Override
  public final void onAdFailedToShow() {
    // The action still runs, and the next ad is loaded.
    onAdDismissed();
  }

  @Override
  public final void onAdDismissed() {
    Intent intent = new Intent(activity, PDFBooksList.class);
    // The list screen receives this extra under the key "poetryType".
    intent.putExtra("poetryType", "Famous Novels");
    activity.startActivity(intent);
    // Preloads the next interstitial after navigation starts.
    activity.loadInterstitialAd();
  }
}
