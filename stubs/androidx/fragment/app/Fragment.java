// Stand-in for AndroidX Fragment: a plain object whose view is made by onCreateView and shown by a
// committed FragmentTransaction.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    /** The activity while the fragment is shown; null before it is added and after it is replaced. */
    AppCompatActivity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment's view leaves the screen, before it is detached. */
    public void onDestroyView() {
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final AppCompatActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
