// Stand-in for a PDF viewer view: no rendering; it checks the file is a PDF and keeps it as the
// shown document, drawing a plain white page in its place.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {
    private File document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file shown, or null when none has loaded. */
    public File getDocument() {
        return document;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document != null) {
            canvas.drawColor(Color.WHITE);
        }
    }

    /** Settings for one document; only the error listener and default page are used. */
    public class Configurator {
        private final File file;
        private OnPageErrorListener pageErrorListener;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        /** Shows the file when it starts with "%PDF"; else reports a page error. */
        public void load() {
            try (InputStream in = new FileInputStream(file)) {
                byte[] head = new byte[4];
                int n = in.readNBytes(head, 0, 4);
                if (n < 4 || !"%PDF".equals(new String(head, StandardCharsets.US_ASCII))) {
                    throw new IOException("Not a PDF file: " + file);
                }
            } catch (IOException e) {
                if (pageErrorListener != null) {
                    // A load failure goes to the page-error listener with the default page; the
                    // real viewer reports it to its onError listener.
                    pageErrorListener.onPageError(defaultPage, e);
                }
                return;
            }
            document = file;
            invalidate();
        }
    }
}
