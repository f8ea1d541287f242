package com.lordalio.allnovels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test data and helpers: the database tree, the main loop, the network, the screen's texts. */
public final class Fixtures {

    /** A small tree: two Unicode categories (one book of two pages in one), two PDF categories. */
    public static final String TREE = "{'AllUrduNovels':{"
            + "'UNICodeBooks':{"
            + "'New Writers':{'Alif':{'bookTitle':'Alif','writerName':'Umera','novelNameEnglish':'Alif English',"
            + "'writerNameEnglish':'Umera Ahmed','genre':'Spiritual','category':'New Writers',"
            + "'BookPages':{'p1':{'id':'1','title':'First Page','detail':'line one_nline two'},"
            + "'p2':{'id':'2','title':'Second Page','detail':'closing words'}}},"
            + "'Bano':{'bookTitle':'Bano','writerName':'Razia','novelNameEnglish':'Bano English',"
            + "'writerNameEnglish':'Razia Butt','genre':'Social','category':'New Writers'}},"
            + "'Romance':{'Chand':{'bookTitle':'Chand','writerName':'Nimra','novelNameEnglish':'Moon',"
            + "'writerNameEnglish':'Nimra Ahmed','genre':'Love','category':'Romance'}}},"
            + "'PDFBooks':{"
            + "'Famous Novels':{'a':{'id':'f1','novelNameUrdu':'Peer','novelNameEnglish':'Peer English',"
            + "'writerNameUrdu':'Umera','writerNameEnglish':'Umera Ahmed','fileType':'PDF','genre':'Spiritual',"
            + "'imageLink':'','pdfLink':'','appName':'Novels','category':'Famous Novels'},"
            + "'b':{'id':'f2','novelNameUrdu':'Jannat','novelNameEnglish':'Jannat English',"
            + "'writerNameUrdu':'Nimra','writerNameEnglish':'Nimra Ahmed','fileType':'PDF','genre':'Social',"
            + "'imageLink':'','pdfLink':'','appName':'Novels','category':'Famous Novels'}},"
            + "'Social':{'c':{'id':'s1','novelNameUrdu':'Raja','novelNameEnglish':'Raja English',"
            + "'writerNameUrdu':'Razia','writerNameEnglish':'Razia Butt','fileType':'PDF','genre':'Drama',"
            + "'imageLink':'','pdfLink':'','appName':'Novels','category':'Social'}}}}}";

    /**
     * Only static helpers; never instantiated.
     */
    private Fixtures() {
    }

    /** Writes the tree (single quotes for double) to a file and points database.file at it. */
    public static File database(String tree) throws IOException {
        // A new file on every call, removed when the JVM exits, so tests never share one tree
        // file.
        File file = File.createTempFile("tree", ".json");
        file.deleteOnExit();
        // Every single quote becomes a double quote, so no text in a tree may hold a real
        // apostrophe.
        Files.write(file.toPath(), tree.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // A JVM-wide property, so the last call wins. It must be set before the activity is built,
        // which is why start and open call this first.
        System.setProperty("database.file", file.getPath());
        return file;
    }

    /** Starts the app's main screen on the given tree and lets the main loop run. */
    public static MainActivity start(String tree) throws IOException {
        database(tree);
        // setup() takes the activity through create, start, resume and visible in one step.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, e.g. fragment commits and ad loads.
        idle();
        return activity;
    }

    /** Starts a screen on the given tree with the extras (key, value, ...) and lets the main loop run. */
    public static <T extends Activity> T open(String tree, Class<T> type, String... extras) throws IOException {
        database(tree);
        Intent intent = new Intent();
        // Extras are read as key, value pairs. ("poetryType", "Famous Novels") puts one extra; an
        // odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A downward pull on the view, then the refresh delay of 3 s. */
    public static void pull(View view) {
        // All three events share one time. The move goes 200 px down, from y 50 to y 250, enough
        // to count as a pull.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 250, 0));
        // Advances the clock by 3 s and runs every task due by then, so a refresh posted with up
        // to that delay has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The texts of the list's rows; the list must take room on the screen. */
    public static List<String> rows(Activity activity) {
        View list = activity.findViewById(R.id.recyclerView);
        // A height of 0 means the list was never laid out, so its texts would not be what a user
        // sees.
        assertTrue("the list takes no room on the screen", list.getHeight() > 0);
        return texts(list);
    }

    /** Shows the fragment in frame_layout as the app's own screens do. */
    public static void show(MainActivity activity, androidx.fragment.app.Fragment fragment) {
        // Same container and tag as BottomNavigationListener. commit is asynchronous, so call
        // idle() before reading the screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment, "Main Menu").commit();
    }

    public static void idle() {
        // Runs only tasks due now; the clock does not move, so delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info the app sees no connection. Call it before the code under
        // test checks connectivity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The texts of the visible text views under the view, in screen order. */
    public static List<String> texts(View view) {
        // Depth-first, parent before children, which matches screen order for simple vertical
        // layouts.
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The visible view under root whose text is the given one. */
    public static View withText(View root, String text) {
        // A hidden or gone view hides its whole subtree. Returns the first match depth-first, or
        // null; text must be non-null.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE both prune the subtree, so texts under a hidden parent never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels do not shift the expected lists.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
