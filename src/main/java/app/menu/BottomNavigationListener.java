/*
 * Turns a bottom navigation choice into a screen swap: the item's id picks a new favorites,
 * downloads or home fragment, and one transaction replaces whatever frame_layout holds with it,
 * tagged "Main Menu".
 */
package app.menu;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordalio.allnovels.MainActivity;
import com.lordalio.allnovels.R;

import app.categories.DownloadsFragment;
import app.categories.FavoriteBooksFragment;
import app.categories.HomeFragment2;

/**
 * Item listener of the main screen's bottom navigation: home, favorite books and downloads, each
 * put in frame_layout.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnItemSelectedListener {

    /**
     * Source of the fragment manager whose frame_layout container is swapped.
     */
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.bottom_favorites:
                fragment = new FavoriteBooksFragment();
                break;
            case R.id.bottom_downloads:
                fragment = new DownloadsFragment();
                break;
            // Any other id, bottom_home included, gives the home screen.
            default:
                fragment = new HomeFragment2();
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Replace leaves a single screen in the container, and the transaction is not added to the
        // back stack.
        transaction.replace(R.id.frame_layout, fragment, "Main Menu");
        transaction.commit();
        // True marks the tapped item as selected.
        return true;
    }
}
