/*
 * Downloads question photos on a small thread pool and hands each bitmap back to the UI thread. A
 * shared instance reads the server address once. Callers pass in the views to update: the progress
 * bar, the image, the retry view and an optional guessed mark.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.prirenia.cityphotoquiz.R;

/**
 * Loads the photos of the questions from the image server, whose address is the string resource
 * image_server_url.
 */
public class ImageLoader
{
    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    public static ImageLoader instance;

    public final String serverUrl;
    /**
     * Two worker threads, so at most two downloads run at once and later requests wait in the
     * queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public ImageLoader(Context context)
    {
        // The address is joined by plain concatenation. For a server value S, size w400 and name
        // 17 it is S + "w400/17.jpg", so S must end with its own separator.
        serverUrl = context.getString(R.string.image_server_url);
    }

    /**
     * Only the first caller's context is used, and only to read the address. Contexts passed later
     * are ignored.
     */
    public static synchronized ImageLoader getInstance(Context context)
    {
        if (instance == null)
            instance = new ImageLoader(context);
        return instance;
    }

    /**
     * Downloads size/name.jpg off the UI thread. Then, on the UI thread, the progress bar is hidden
     * and the photo is shown, with the mark (if any) of a guessed question; on any failure the retry
     * view is shown instead.
     */
    public void load(String name, final int isGuessed, String size, final ImageView imageView, final Activity activity,
                     final ProgressBar progressBar, final View retryView, final View guessedMark)
    {
        // Shown before the task is queued, so time spent waiting for a free thread also shows the
        // spinner.
        progressBar.setVisibility(View.VISIBLE);
        final String address = serverUrl + size + "/" + name + ".jpg";
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Stays null if the URL cannot be opened or decodeStream cannot decode the data,
                // and null is what selects the retry path below.
                Bitmap bitmap = null;
                try (InputStream in = new URL(address).openStream())
                {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                catch (Exception e)
                {
                    // Any exception is caught and logged, so a bad address or a network error ends
                    // on the retry view instead of escaping the worker thread.
                    Log.w("CityPhotoQuiz", "The photo " + address + " is not loaded: " + e);
                }
                // Copied into a final local so the UI-thread runnable can capture it.
                final Bitmap photo = bitmap;
                // Views may only be touched on the UI thread, so every update happens inside this
                // runnable.
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        progressBar.setVisibility(View.GONE);
                        if (photo == null)
                        {
                            // The retry view stays visible until the next attempt.
                            // ImageFragment.loadPhoto hides it before loading again.
                            retryView.setVisibility(View.VISIBLE);
                            return;
                        }
                        imageView.setImageBitmap(photo);
                        // A null mark means the table shows no mark. Only the value 1 counts as
                        // guessed.
                        if (guessedMark != null && isGuessed == 1)
                            guessedMark.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
