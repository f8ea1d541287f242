package reader;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

/**
 * Page-error listener of the PDF view; a page that can't be shown is only logged.
 */
public final class PdfErrorHandler implements OnPageErrorListener {

    @Override
    public final void onPageError(int page, Throwable t) {
        // Only logged: nothing is rethrown or shown to the user.
        Log.e("PDFView", "Cannot load page " + page, t);
    }
}
