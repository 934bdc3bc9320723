/*
 * Runs the app under native graphics on a 360 by 720 dp screen with photos served locally. It
 * opens the launcher menu, saves a PNG of it and taps the first mode. It then builds the game
 * screen from the intent the menu started and waits for the photo to load before saving a second
 * PNG.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import quiz.ImageFragment;

/**
 * The start command (README), outside the test run: launches the launcher, taps the main mode and
 * writes a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        HttpServer photoServer = QuizTestSupport.servePhotos();
        try
        {
            MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
            idle();
            save(menu, "target/launcher.png");

            ((LinearLayout) menu.findViewById(R.id.modesLinearLayout)).getChildAt(0).performClick();
            // Robolectric only records the started intent, so the game activity is built from that
            // recorded intent.
            GuessImageByLetterActivity game = Robolectric.buildActivity(GuessImageByLetterActivity.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();
            ImageFragment page = (ImageFragment) game.getSupportFragmentManager().getFragments().get(0);
            // This waits at most about 5 s while the page's progress bar is visible. The PNG is
            // written even if the photo never arrived.
            for (int i = 0; i < 100 && page.progressBar.getVisibility() == View.VISIBLE; i++)
            {
                Thread.sleep(50);
                idle();
            }
            save(game, "target/game.png");
        }
        finally
        {
            photoServer.stop(0);
        }
    }

    /**
     * Draws the window's decor view at its laid-out size into an ARGB_8888 bitmap and writes it as
     * PNG. A window with zero width or height makes createBitmap throw, and the target folder must
     * already exist.
     */
    public static void save(Activity activity, String path) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path))
        {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
