/*
 * Opens the full-size photo viewer for c_id 5 with no photo server running, so the first load
 * fails and the retry panel shows. It then starts the local server, retries and waits for the
 * photo on its loading thread. Finally it checks that the back button closes the viewer.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaledImageViewerTest
{
    @Test
    public void thePhotoLoadsAndAFailedLoadIsRetriedFromTheRetryPanel() throws Exception
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScaledImageViewer.class).putExtra("c_id", 5);
        final ScaledImageViewer viewer = Robolectric.buildActivity(ScaledImageViewer.class, intent).setup().get();
        final View retry = viewer.findViewById(R.id.retryLoadImageScalingLinearLayout);
        View progress = viewer.findViewById(R.id.processLoadingImageScalingProgressBar);
        // Nothing listens on the image port yet, so the load must fail.
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        HttpServer photoServer = QuizTestSupport.servePhotos();
        try
        {
            retry.performClick();
            // Retry hides the panel at once. The load itself finishes on another thread, so the
            // test polls for it.
            assertEquals(View.GONE, retry.getVisibility());
            waitFor(() -> viewer.scalingPhotoView.getDrawable() != null);
        }
        finally
        {
            // The server is stopped in finally so its port is freed even when an assertion fails.
            photoServer.stop(0);
        }
        assertNotNull(viewer.scalingPhotoView.getDrawable());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        viewer.findViewById(R.id.backFromScaledImageViewerImageButton).performClick();
        assertTrue(viewer.isFinishing());
    }
}
