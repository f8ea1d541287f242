/*
 * An ad callback that, once an interstitial is dismissed or fails to show, puts a new
 * CategoryListFragment in the activity's frame_layout and starts loading the next ad. Impressions
 * add one to the activity's adCounter, and the activity's interstitialAd is cleared as soon as the
 * ad is shown, so it cannot be shown twice.
 */
package app.menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.CategoryListFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;
import com.lordalio.allnovels.R;

public final class OpenMenuAction extends FullScreenContentCallback {

  public final MainActivity activity;

  public OpenMenuAction(MainActivity activity) {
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
    CategoryListFragment fragment = new CategoryListFragment();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // This shares the "Main Menu" tag with OpenHomeAction, so a tag lookup returns whichever of
    // the two fragments was placed last.
    ft.replace(R.id.frame_layout, fragment, "Main Menu");
    ft.commit();
    // The reload is requested after the commit is scheduled, so the screen changes without waiting
    // for the next ad.
    activity.loadInterstitialAd();
  }
}
