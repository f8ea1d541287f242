package app.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.menu.DownloadsDbHelper;
import app.novels.ui.DownloadedBooksAdapter;

/**
 * Lists the downloaded PDF books (table my_downloads); a row opens the stored file and a long press
 * removes the record and the file.
 */
public class DownloadsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The column order fixes c[0] to c[10]. DownloadedBooksAdapter takes the lists in that
        // same order, so adding or moving a column means changing both places. readColumns closes
        // the helper made here.
        ArrayList[] c = FavoriteBooksFragment.readColumns(new DownloadsDbHelper(requireContext()), "my_downloads",
                "_id", "novel_urdu", "novel_english", "writer_urdu", "writer_english", "file_type",
                "novel_genre", "image_link", "pdf_link", "app_name", "category_name");
        return FavoriteBooksFragment.showList(inflater, container, "Downloads", new DownloadedBooksAdapter(
                requireContext(), c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10]));
    }
}
