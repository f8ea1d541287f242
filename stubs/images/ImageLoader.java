// Stand-in for an image loading library: fetches and decodes an image off the main thread and
// sets it on an ImageView.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public Request load(String url) {
        return new Request(url);
    }

    /** One image to fetch. */
    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** A null or bad URL, or a failed decode, leaves the view as it is. */
        public void into(final ImageView view) {
            executor.execute(() -> {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            });
        }
    }
}
