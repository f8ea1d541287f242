/*
 * An ad callback that, once an interstitial is dismissed or fails to show, replaces the content of
 * the activity's frame_layout with a new HomeFragment2 and starts loading the next ad. It also
 * adds one to adCounter on each impression and clears the activity's interstitialAd once the ad is
 * shown, so the same ad is not shown twice.
 */
package app.menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.HomeFragment2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lordalio.allnovels.MainActivity;
import com.lordalio.allnovels.R;

public final class OpenHomeAction extends FullScreenContentCallback {

  public final MainActivity activity;

  public OpenHomeAction(MainActivity activity) {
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
    HomeFragment2 fragment = new HomeFragment2();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // The tag "Main Menu" is the same one OpenMenuAction uses, so a lookup by that tag finds
    // whichever fragment was placed last.
    ft.replace(R.id.frame_layout, fragment, "Main Menu");
    // commit schedules the swap on the main thread rather than running it immediately.
    ft.commit();
    activity.loadInterstitialAd();
  }
}
