/*
 * Main screen of the app. onCreate creates the "Notify" channel that MyMessagingService posts to,
 * subscribes to the "all" messaging topic, starts Mobile Ads and preloads one interstitial. It
 * then wires the toolbar, the start drawer, the bottom navigation and a floating button that opens
 * a bottom-sheet dialog, and shows HomeFragment2 in frame_layout. The toolbar menu and the drawer
 * items share interstitialAd and adCounter: when an ad is loaded and the counter is a multiple of
 * adFrequency, the ad is shown and the chosen action runs from its dismissal callback; otherwise
 * the counter is bumped and the action runs at once. Back never leaves the activity; it either
 * closes the drawer or returns to the home fragment.
 */
package com.lordalio.allnovels;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.ContinuationListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SubscribeToTopicContinuation;
import com.google.firebase.messaging.TopicsSubscriber;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.menu.BoldTypefaceSpan;
import app.menu.BottomNavigationListener;
import app.menu.DialogDismissListener;
import app.menu.ExitAfterAdListener;
import app.menu.ExitClickListener;
import app.menu.ExitConfirmAction;
import app.menu.OpenHomeAction;
import app.menu.OpenMenuAction;
import app.menu.OpenPdfBooksAction;
import app.menu.RateAppAction;
import app.menu.RateAfterAdListener;
import app.menu.WhatsAppListener;

import app.categories.HomeFragment2;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public FloatingActionButton fab;
    public BottomNavigationView bottomNavigationView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the one preloaded interstitial. It is set when a load succeeds and set to null when a
     * load fails, and again as soon as an ad starts showing, so a shown ad is not offered a second
     * time. A new load starts only from loadInterstitialAd, which onCreate and the toolbar-menu
     * dismissal callbacks call.
     */
    public InterstitialAd interstitialAd;
    /**
     * Counts the actions: an ad's impression, or an action run without an ad. An ad is offered
     * when adCounter % adFrequency == 0, so with 4 that is at 0, 4, 8 and so on.
     */
    public int adCounter = 0;
    public final int adFrequency = 4;


//===================ارد منو کے ایتمز پے ٹیپ کرنے کے بعد اسکرین پر واپسی کا طریقہ

    @Override
    public void onBackPressed() {
        // Only the start drawer is checked; when it is open, Back just closes it.
        View drawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);
        if (drawer != null && drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawers();
        } else {
            // Otherwise a new HomeFragment2 replaces whatever is in frame_layout, even when home
            // is already shown. super.onBackPressed is never called, so Back never finishes the
            // activity; closing goes through the menu and drawer exit items.
            HomeFragment2 fragment = new HomeFragment2();
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, fragment, "Main Menu");
            transaction.commit();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Notification channels exist only from API 26 on. The id "Notify" must match the channel
        // id MyMessagingService gives its builder. Creating a channel whose id already exists does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Notify", "Notify",
                    NotificationManager.IMPORTANCE_DEFAULT);

            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }


        // Subscribe to the "all" topic
        FirebaseMessaging messaging;
        // Gets the messaging instance of the default FirebaseApp; FirebaseApp.getInstance throws
        // if Firebase was not initialized in this process.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Queues, on the topics-subscriber task, a continuation that subscribes to the topic "all"
        // on the main thread and completes subscribeTask. flushIfComplete runs it now if that task
        // has already finished; otherwise it runs when the task completes. The outcome goes to
        // TopicSubscribeListener.
        TaskImpl<TopicsSubscriber> topicsSubscriberTask = messaging.topicsSubscriberTask;
        SubscribeToTopicContinuation subscribeContinuation = new SubscribeToTopicContinuation("all");
        Executor executor = TaskExecutors.MAIN_THREAD;
        TaskImpl<Void> subscribeTask = new TaskImpl<>();
        ContinuationListener<TopicsSubscriber, Void> continuationListener = new ContinuationListener<>(executor, subscribeContinuation, subscribeTask, 1);
        topicsSubscriberTask.listenerQueue.add(continuationListener);
        topicsSubscriberTask.flushIfComplete();
        subscribeTask.addOnCompleteListener(new TopicSubscribeListener());


//=========================اے ڈی موب

        MobileAds.initialize(this,new AdsInitListener());

//=========================انٹڑسٹیشل اے ڈی

        loadInterstitialAd();

//     //    ===============انٹرنیٹ کنیکٹویٹی چیک کرنے کے میتھڈ

        if (isOnline()) {
            Toast.makeText(MainActivity.this, "Please Wait Data Is Loading....", Toast.LENGTH_LONG).show();
        }

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        fab = findViewById(R.id.fab);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar must be set as the action bar before getSupportActionBar() configures the
        // title and home display.
        getDelegate().setSupportActionBar(toolbar);
        // The font comes from assets/noto_font.ttf; if that asset is missing, createFromAsset
        // throws.
        Typeface typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "noto_font.ttf");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        String title = "All Urdu Novels";
        toolbarTitle.setText(title);
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setTextSize(17);
        // Makes the navigation icon visible; the toggle setup below logs a warning if it is not.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        



//        ڈراور کی ساتھ ٹوگل ہیپن کرنے کے لئے جو ٹوگل پر ویلیوز ہیں

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);

        // Registers the toggle as a drawer listener, first creating the listener list if nothing
        // was added yet, so the indicator follows slides and open and close events.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);
        navigationView.setNavigationItemSelectedListener(this);

        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = drawerToggle.mDrawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(GravityCompat.START);
        drawerToggle.setPosition((startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.findDrawerWithGravity(GravityCompat.START);
        int descriptionRes = (currentStartDrawer != null && toggleDrawer.isDrawerOpen(currentStartDrawer))
                ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
        ActionBarDrawerToggle.Delegate toggleDelegate = drawerToggle.mActivityImpl;
        // mWarnedForDisplayHomeAsUp limits the warning to once per toggle.
        if (!drawerToggle.mWarnedForDisplayHomeAsUp && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggleDelegate.setActionBarUpIndicator(drawerToggle.mSlider, descriptionRes);

        Menu m = navigationView.getMenu();

        // Restyles every top-level item and every item of its submenu; only one submenu level is
        // walked.
        for (int j = 0; j < m.size(); j++) {
            MenuItem i = m.getItem(j);
            SubMenu sm = i.getSubMenu();
            if (sm != null && sm.size() > 0) {
                for (int k = 0; k < sm.size(); k++) {
                    MenuItem subitem = sm.getItem(k);
                    applyFontToMenuItem(subitem);
                }
            }
            applyFontToMenuItem(i);
        }

        // Show the main menu fragment
        HomeFragment2 fragment = new HomeFragment2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, "Main Menu");

        transaction.commit();

        bottomNavigationView.setBackground(null);
        // Bottom-bar selections go to BottomNavigationListener, which receives this activity.
        bottomNavigationView.setOnItemSelectedListener(new BottomNavigationListener(this));


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


//==========================بار مین لینک پر کلک کے دہے ہے بار جو کہ نیچے سے نکلے گا

                final Dialog dialog = new Dialog(MainActivity.this);
                // requestWindowFeature must come before setContentView; requesting a feature after
                // content is added throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.bottomsheetlayout);

//                ===========================باٹم شیٹ

                LinearLayout adsFree = dialog.findViewById(R.id.layOutAdsFee);
                LinearLayout contactUs = dialog.findViewById(R.id.layoutCOntactUS);
                LinearLayout cancelApp = dialog.findViewById(R.id.exitLayout);
                ImageView cancelButton = dialog.findViewById(R.id.cancelButton);

                // Each option's listener receives this activity and the dialog; the cancel icon's
                // listener receives only the dialog.
                adsFree.setOnClickListener(new RateAfterAdListener(MainActivity.this, dialog));
                contactUs.setOnClickListener(new WhatsAppListener(MainActivity.this, dialog));


                cancelApp.setOnClickListener(new ExitAfterAdListener(MainActivity.this, dialog));

                cancelButton.setOnClickListener(new DialogDismissListener(dialog));


                // A new dialog is built on every button tap. After showing it, its window is set
                // to full width and content height, with a transparent background so only the
                // layout draws, the DialogAnimation style, and bottom gravity.
                dialog.show();

                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        });


    }
    public void loadInterstitialAd() {
        // The request comes from a default AdRequest.Builder with nothing set on it.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Loading is asynchronous and the callbacks below store the result. A failure leaves the
        // field null with no retry, so the next ad comes only from the next call to this method.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds the menu_item entries to the toolbar menu before the default handling runs.
        getMenuInflater().inflate(R.menu.menu_item, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Handles four toolbar menu entries. Returning false for adsBlock and pPolicy lets other
        // handlers, such as fragments, also see the selection; true, for the others and for any
        // unlisted id, marks it as consumed.
        int id = item.getItemId();
        Intent intent;

        switch (id) {

            // adsBlock is the only entry that checks connectivity; offline it shows the
            // connectivity dialog and does not count the action.
            case R.id.adsBlock:
                if (isOnline()) {
                    // Example: at 0 with an ad loaded, the ad shows and its impression makes the
                    // counter 1. The next three choices take the else branch (1 to 2, 2 to 3, 3 to
                    // 4), and at 4 an ad is offered again. At 0 with no ad loaded, the else branch
                    // still counts, so the next chance is also at 4.
                    if (interstitialAd != null && adCounter % adFrequency == 0) {
                        interstitialAd.show(MainActivity.this);
                          interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdImpression() {
                                    adCounter++; // Increment ad counter
                                }
                                @Override
                                public void onAdClicked() {
                                }
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // After the ad closes, the premium listing opens: first the
                                    // market: URI for the store app, then the web URL when no
                                    // activity handles it. After that the next ad is loaded.
                                    Intent adIntentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.allnovelspremium"));
                                    try {
                                        startActivity(adIntentApp);
                                    } catch (ActivityNotFoundException adE) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.allnovelspremium")));
                                    }
                                    // Load the next ad
                                    loadInterstitialAd();
                                }

                                // Clearing the field as soon as the ad appears keeps this ad from
                                // being shown again while the next one loads.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Reset the interstitialAd instance
                                    interstitialAd = null;
                                }

                                // A failure to show runs the same follow-up and reload, so the
                                // store still opens.
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    onAdDismissedFullScreenContent();
                                }
                            });
                    } else {
                        // Take direct action
                        adCounter++;
                        // The same store launch as the ad path, with the web fallback, run at
                        // once.
                        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.allnovelspremium"));
                        try {
                            startActivity(appIntent);
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.allnovelspremium")));
                        }
                    }
                } else {
                    // Offline: no ad, no count, only the dialog.
                    showConnectivityDialog();
                }
                return false;
            // quitBtn and closeApp behave the same way. After the ad, or at once, a non-cancelable
            // dialog asks to close. Yes finishes the activity; "no" has no listener and just
            // dismisses.
            case R.id.quitBtn:
                if (interstitialAd != null && adCounter % adFrequency == 0) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdImpression() {
                            adCounter++; // Increment ad counter
                        }
                        @Override
                        public void onAdClicked() {
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The dialog is shown and the next ad load starts at once, without
                            // waiting for the answer.
                            new AlertDialog.Builder(MainActivity.this).setMessage("Do you want to close?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    finish();
                                }
                            }).setNegativeButton("no", null).show();

                            loadInterstitialAd();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Reset the interstitialAd instance
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // Take direct action
                    adCounter++;
                    new AlertDialog.Builder(MainActivity.this).setMessage("Do you want to close?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            finish();
                        }
                    }).setNegativeButton("no", null).show();
                }
                return true;
            // Same flow as quitBtn.
            case R.id.closeApp:
                if (interstitialAd != null && adCounter % adFrequency == 0) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdImpression() {
                            adCounter++; // Increment ad counter
                        }
                        @Override
                        public void onAdClicked() {
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            new AlertDialog.Builder(MainActivity.this).setMessage("Do you want to close?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    finish();
                                }
                            }).setNegativeButton("no", null).show();

                            loadInterstitialAd();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Reset the interstitialAd instance
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // Take direct action
                    adCounter++;
                    new AlertDialog.Builder(MainActivity.this).setMessage("Do you want to close?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            finish();
                        }
                    }).setNegativeButton("no", null).show();
                }
                return true;
            // Opens the policy page in a browser, with or without the ad first; unlike adsBlock it
            // has no connectivity check.
            case R.id.pPolicy:
                if (interstitialAd != null && adCounter % adFrequency == 0) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdImpression() {
                            adCounter++; // Increment ad counter
                        }
                        @Override
                        public void onAdClicked() {
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent adIntentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://novels-policy.example/"));
                            startActivity(adIntentApp);

                            loadInterstitialAd();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Reset the interstitialAd instance
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // Take direct action
                    adCounter++;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://novels-policy.example/"));
                    startActivity(intent);
                }
                return false;
            default:
                return true;


        }//Main switch end
    }


    /**
     * Drawer items: each may show the interstitial first, as the options menu does, with the
     * matching action as its callback; without an ad the action runs at once. The drawer then
     * closes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                showAdOrRun(new OpenHomeAction(this));
                break;
            case R.id.nav_categories:
                showAdOrRun(new OpenMenuAction(this));
                break;
            case R.id.nav_famous:
                showAdOrRun(new OpenPdfBooksAction(this));
                break;
            case R.id.nav_rate:
                showAdOrRun(new RateAppAction(this));
                break;
            case R.id.nav_exit:
                // Exit is handled here rather than through showAdOrRun. With an ad due,
                // ExitConfirmAction is the callback. Without one, the confirmation dialog appears
                // at once with ExitClickListener on Yes, instead of calling a dismissal step.
                if (interstitialAd != null && adCounter % adFrequency == 0) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new ExitConfirmAction(this));
                } else {
                    adCounter++;
                    new AlertDialog.Builder(MainActivity.this).setMessage("Do you want to close?").setCancelable(false).setPositiveButton("Yes", new ExitClickListener(this)).setNegativeButton("no", null).show();
                }
                break;
        }
        // Runs for every selection, including ids with no case, which are still reported as
        // handled.
        drawerLayout.closeDrawers();
        // Returning true shows the item as selected in the drawer.
        return true;
    }

    /**
     * Shows the interstitial with the action as its callback when one is loaded and due;
     * otherwise counts the action and runs its after-ad step directly.
     */
    public void showAdOrRun(FullScreenContentCallback action) {
        if (interstitialAd != null && adCounter % adFrequency == 0) {
            interstitialAd.show(MainActivity.this);
            // From here the action object receives all ad events; the counter and any reload
            // change only if that class handles them.
            interstitialAd.setFullScreenContentCallback(action);
        } else {
            adCounter++;
            // Because the dismissal step is called directly, each action keeps its work in
            // onAdDismissedFullScreenContent, and the same code runs with or without an ad.
            action.onAdDismissedFullScreenContent();
        }
    }

//======================انفرادی ایتمز کو ہینڈل کرنے کے لئے خوبصورت بولڈ فونٹ استعمال کرنا


    public void applyFontToMenuItem(MenuItem mi) {
        // The font is loaded again for every item; onCreate calls this once per item, submenu
        // items included.
        Typeface font = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title; INCLUSIVE_INCLUSIVE also applies it to text later
        // inserted at either end.
        mNewTitle.setSpan(new BoldTypefaceSpan(font), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Used only by the adsBlock menu entry when offline; OkClickListener does nothing, and
     * pressing OK dismisses the dialog.
     */
    public void showConnectivityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Connectivity");
        builder.setMessage("Please check your internet connection");
        builder.setPositiveButton("OK", new OkClickListener());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline; reading it needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

}
