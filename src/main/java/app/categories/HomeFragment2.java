/*
 * Builds a home screen of cards that lead to other screens, with a picture slider at the top.
 * onCreateView inflates the layout, starts the mobile ads SDK, requests an interstitial ad, fills
 * the slider and sets a click listener on each card. Four cards swap a fragment into
 * R.id.frame_layout, two start list activities with a "poetryType" extra, and two open outside
 * pages only when a network is connected. The famous-novels card shares interstitialAd and
 * adShowCount with its nested full-screen callback, so an ad is shown on some taps before the list
 * opens.
 */
package app.categories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lordalio.allnovels.PDFBooks.PDFBooksList;
import com.lordalio.allnovels.OkClickListener;
import com.lordalio.allnovels.R;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBooksList;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends Fragment {

    /**
     * Checked for null before each show and set to null as soon as an ad goes full screen; a new
     * one is requested after the ad closes or fails to show.
     */
    public InterstitialAd interstitialAd;
    public int adShowCount = 0; // Counted up by each tap, with or without an ad, and checked against adShowInterval
    /**
     * Used both as the flags argument of getPackageInfo and as the remainder that marks a tap as
     * due for an ad.
     */
    public static final int ZERO = 0;
    /**
     * With 4, a tap is due for an ad when adShowCount is 0, 4, 8 and so on.
     */
    public final int adShowInterval = 4;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Initialize Mobile Ads SDK
        MobileAds.initialize(requireContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete() {
            }
        });

        //inter ad
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The result goes to InterstitialLoadCallback, built with this fragment; while
        // interstitialAd is null, famous-novels taps skip the ad and open the list directly.
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));

        final ImageSlider imageSlider = v.findViewById(R.id.imageSlider);

        // The slider shows the slides in the order they are added here.
        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.slide_image1));
        slideModels.add(new SlideModel(R.drawable.slide_image2));
        slideModels.add(new SlideModel(R.drawable.slide_image3));
        slideModels.add(new SlideModel(R.drawable.slide_image4));
        slideModels.add(new SlideModel(R.drawable.slide_image5));
        slideModels.add(new SlideModel(R.drawable.slide_image6));
        slideModels.add(new SlideModel(R.drawable.slide_image7));
        imageSlider.setImageList(slideModels);

        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf");

        CardView unicodeTextCard = v.findViewById(R.id.unicodeTextCard);
        unicodeTextCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // replace removes this fragment from the container; with no addToBackStack call,
                // the back button does not return to it through the fragment back stack. All four
                // fragment cards use the same "Main Menu" tag.
                CategoryListFragment mainMenuFragment = new CategoryListFragment();
                FragmentManager manager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, mainMenuFragment, "Main Menu");
                transaction.commit();
            }
        });

        CardView pdfBooksCard = v.findViewById(R.id.pdfBooksCard);
        pdfBooksCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfBooksFragment mainMenuFragment = new PdfBooksFragment();
                FragmentManager manager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, mainMenuFragment, "Main Menu");
                transaction.commit();
            }
        });

        CardView famous_novels_card = v.findViewById(R.id.famousNovelsCard);
        // A named listener class is used here because this card needs the ad fields of the
        // fragment.
        famous_novels_card.setOnClickListener(new FamousNovelsClickListener());

        CardView newWritersCard = v.findViewById(R.id.newWritersCard);
        newWritersCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list activity gets its category through the "poetryType" extra.
                Intent intent = new Intent(requireContext(), UnicodeBooksList.class);
                intent.putExtra("poetryType", "New Writers");
                requireContext().startActivity(intent);
            }
        });

        CardView searchPdfCard = v.findViewById(R.id.searchPdfCard);
        searchPdfCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfBookSearchFragment mainMenuFragment = new PdfBookSearchFragment();
                FragmentManager manager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, mainMenuFragment, "Main Menu");
                transaction.commit();
            }
        });

        CardView searchUnicode = v.findViewById(R.id.searchUnicodeCard);
        searchUnicode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnicodeBookSearchFragment mainMenuFragment = new UnicodeBookSearchFragment();
                FragmentManager manager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, mainMenuFragment, "Main Menu");
                transaction.commit();
            }
        });

        // youtube button
        CardView youtube_channel = v.findViewById(R.id.youTubeCard);
        youtube_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActiveNetworkInfo returns null when there is no active network, so
                // isConnected covers both that case and a network that is not connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                if (isConnected) {
                    // ACTION_VIEW lets the system pick an installed app or a browser for the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@examplewriter1"));
                    startActivity(intent);
                } else {
                    // HomeFragment2.this is needed because inside this anonymous class "this" is
                    // the click listener.
                    showConnectivityAlert(HomeFragment2.this);
                }
            }
        });

        // fb button
        CardView facebookCard = v.findViewById(R.id.facebookCard);
        facebookCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                if (isConnected) {
                    Intent intent;
                    // The app link is used when the package lookup succeeds, the web page otherwise
                    try {
                        // getPackageInfo throws when the package is not installed, which sends
                        // control to the catch and the web address.
                        requireActivity().getPackageManager().getPackageInfo("com.facebook.katana", ZERO);
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://touch.facebook.com/examplewriter/"));
                    }
                    view.getContext().startActivity(intent);
                } else {
                    showConnectivityAlert(HomeFragment2.this);
                }
            }
        });
        return v;
    }

    /**
     * Static with a fragment argument so the anonymous listeners can call it; requireContext
     * throws if the fragment is no longer attached.
     */
    public static void showConnectivityAlert(HomeFragment2 fragment) {
        new AlertDialog.Builder(fragment.requireContext())
            .setTitle("Connectivity")
            .setMessage("Please check your internet connection")
            .setPositiveButton("OK", new OkClickListener())
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
    }

    /**
     * Decides on each tap whether to show the interstitial first or open the famous-novels list at
     * once. Example with an ad loaded every time: tap 1 has count 0, shows the ad, and the
     * impression makes it 1; taps 2 to 4 open the list and raise it to 4; tap 5 shows the ad
     * again. If no ad is loaded when the count is 4, the else branch raises it to 5, and the next
     * ad comes at 8.
     */
    public final class FamousNovelsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Show the ad based on the ad show interval
            if (interstitialAd != null && adShowCount % adShowInterval == ZERO) {
                // The callback is set right after show, so the list opens through
                // onAdDismissedFullScreenContent, not through this method.
                interstitialAd.show(requireActivity());
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback());
            } else {
                adShowCount++;
                launchPDFBooksList();
            }
        }

        /**
         * Turns the end of the ad, whether dismissed or failed, into opening the list the tap
         * asked for.
         */
        public final class InterstitialCallback extends FullScreenContentCallback {
            @Override
            public final void onAdImpression() {
                // A tap that shows the ad counts here; a tap without one counts in onClick.
                adShowCount++; // Increment the ad show count
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                // The list opens only after the ad closes, then the next ad is requested so a
                // later tap has one.
                launchPDFBooksList();
                loadInterstitialAd();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                // Clearing the field makes later taps take the else branch until a new ad loads.
                interstitialAd = null;
            }

            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure is handled like a dismissal: the list opens and a new ad is requested.
                // No impression is counted, so the count stays a multiple of 4 and the next tap
                // tries an ad again.
                onAdDismissedFullScreenContent();
            }
        }

        /**
         * Opens PDFBooksList with the "Famous Novels" category in the "poetryType" extra.
         */
        private void launchPDFBooksList() {
            Intent intent = new Intent(requireContext(), PDFBooksList.class);
            intent.putExtra("poetryType", "Famous Novels");
            requireContext().startActivity(intent);
        }
    }

    /**
     * Sends the same ad unit and request as onCreateView, so the same load callback handles the
     * result.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
    }
}
