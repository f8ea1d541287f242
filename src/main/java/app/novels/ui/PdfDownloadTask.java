package app.novels.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lordalio.allnovels.PDFBooks.PDFShow;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.menu.DownloadsDbHelper;

import reader.PdfErrorHandler;

/**
 * Handles the background downloading of PDF files to the device's internal storage.
 */
public final class PdfDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * The task keeps a reference to the activity and reads its fields and views on both threads.
     */
    public final PDFShow activity;
    public final String fileName;

    public PdfDownloadTask(PDFShow activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    /**
     * Handles downloading the PDF file from a URL and saving it locally.
     * First checks if the file already exists to avoid redundant downloads.
     * Before downloading, it hides the quit button and calls the activity's
     * back handling.
     * Monitors download progress and updates the SeekBar via publishProgress().
     */
    protected Boolean doInBackground( final Void... voids) {
        // An existing file counts as success, so onPostExecute saves the record and opens the
        // viewer without a network fetch.
        try {
            // Check if the file has already been downloaded to avoid redundancy
            if (activity.getFileStreamPath(fileName).exists()) {
                return true; 
            }
            try {
                // Hide the quit button and trigger the activity's back handling, on the UI thread
              activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      activity.quitButton.setVisibility(View.GONE);
                      activity.onBackPressed();
                  }
              });

                // Configure the output stream for saving the file in private internal storage
                FileOutputStream fileOutputStream = activity.openFileOutput( fileName, Context.MODE_PRIVATE);

                // Open a connection to the PDF link to determine the file size
                URLConnection connection = new URL(activity.pdfLink).openConnection();
                // This first connection is used only to read the length; the stream below opens a
                // second one. -1 means the length is unknown.
                int fileLength = connection.getContentLength();

                // Open an input stream to read the downloaded bytes
                InputStream inputStream =  new BufferedInputStream(new URL(activity.pdfLink).openStream());
                byte[] data = new byte[8192];
                long downloadedBytes = 0L;

                // Loop to read data in chunks and write to internal storage
                while (true) {
                    int bytesRead = inputStream.read(data);
                    if (bytesRead == -1) break;

                    downloadedBytes += bytesRead;

                    // Calculate and update download progress percentage in the UI
                    if (fileLength > 0) {
                        // Worked example: 2,500,000 of 5,000,000 bytes gives 50. Using long math
                        // avoids overflow, and min keeps the value at or below 100.
                        publishProgress((int) Math.min(100L, (100L * downloadedBytes) / fileLength));
                    }
                    fileOutputStream.write(data, 0, bytesRead);
                }

                // Clean up system resources
                fileOutputStream.flush();
              // On an exception the streams are not closed, and the partly written file is
              // deleted below, so a later run downloads it again.
              fileOutputStream.close();
              inputStream.close();
              return true; // Operation successful
            } catch (Exception e) {
                e.printStackTrace();
                activity.deleteFile(fileName);
                return false; // Operation failed
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    /**
     * Passes progress information directly to the UI SeekBar.
     * Integer... progress contains the current percentage of the download.
     */
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The progress reaches the SeekBar here, which in turn moves infoText through
        // PdfSeekBarListener.
        activity.seekBar.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);

        // Success means either a completed download or a file that already existed, so
        // saveDownload runs in both cases.
        if (success) {
            try {
                // Record the downloaded book's details in the downloads database
                new DownloadsDbHelper(activity).saveDownload(
                        activity.novelId,
                        activity.novelUrdu,
                        activity.novelEnglish,
                        activity.writerUrdu,
                        activity.writerEnglish,
                        activity.fileType,
                        activity.novelGenre,
                        activity.imageLink,
                        activity.pdfLink,
                        activity.appName,
                        activity.categoryName
                );

                // Locate the file in internal storage and prepare the viewer UI
                File pdfFile = activity.getFileStreamPath(fileName);
                Log.e("file", "file: " + pdfFile.getAbsolutePath());

                activity.quitButton.setVisibility(View.VISIBLE);
                activity.progressText.setVisibility(View.GONE);
                activity.downloadingNote.setVisibility(View.GONE);
                activity.seekBar.setVisibility(View.GONE);
                activity.downloadProgress.setVisibility(View.GONE);
                activity.infoText.setVisibility(View.GONE);

                // Initialize the PDF viewer to display the newly downloaded file
                activity.pdfView.setVisibility(View.VISIBLE);
                // The PDF view is built only from the local file, never straight from the link.
                activity.pdfView.fromFile(pdfFile)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .onPageError(new PdfErrorHandler())
                        .enableAntialiasing(true)
                        .defaultPage(0)
                        .scrollHandle(new DefaultScrollHandle(activity))
                        .spacing(0)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .load();
            } catch (Exception e) {
                // A failure while saving or rendering is told, and the quit button shown again.
                e.printStackTrace();
                Toast.makeText(activity, "Unable to Download this PDF", Toast.LENGTH_SHORT).show();
                activity.quitButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Notify user if the download failed and show the quit button again
          Toast.makeText(activity, "Unable to Download this PDF", Toast.LENGTH_SHORT).show();
          activity.quitButton.setVisibility(View.VISIBLE);
        }
    }
}
