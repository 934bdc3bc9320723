/*
 * Helpers the tests share to open screens and play them. openGame writes the static
 * QuizUtils.tableName before building the activity, so it also sets the table for later static
 * reads. execSQL opens city2.db on its own and closes it after each statement. tapLetters, guess
 * and cells work only on visible buttons and cells. servePhotos starts a local HTTP server on the
 * image server's port so photo loads can succeed.
 */
package net.prirenia.cityphotoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import common.DatabaseHelper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quiz.QuizUtils;

/** Starts the app's screens as the app does, and plays them as a player would. */
public class QuizTestSupport
{
    public static void idle()
    {
        // This runs every task queued on the main looper, so posted UI work has finished before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static GuessImageByLetterActivity openGame(String table, int questionNumber)
    {
        // The activity reads the table from this static field, so it must be set before the build.
        // It stays set after the call.
        QuizUtils.tableName = table;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessImageByLetterActivity.class)
                .putExtra("question_number", String.valueOf(questionNumber));
        // setup takes the activity through create, start and resume.
        GuessImageByLetterActivity activity = Robolectric.buildActivity(GuessImageByLetterActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs SQL on the app's quiz database, e.g. to mark questions guessed before a screen opens. */
    public static void execSQL(String sql)
    {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "city2.db");
        helper.openDatabase().execSQL(sql);
        helper.close();
    }

    /** Waits for the photo threads, running the main looper, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // This polls at most 100 × 50 ms, about 5 s. A timeout returns silently, so callers must
        // assert the condition afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(50);
            idle();
        }
    }

    public static void guess(GuessImageByLetterActivity activity)
    {
        // Only the letters are tapped, so "NEW YORK" becomes NEWYORK.
        tapLetters(activity, lettersOf(activity.answer));
    }

    /** The text of a view of the dialog shown last. */
    public static String dialogText(int id)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /** Taps, for each letter, a visible button that shows it. */
    public static void tapLetters(GuessImageByLetterActivity activity, String letters)
    {
        // For each letter this taps the first visible button showing it. A tapped button is
        // hidden, so a repeated letter uses another button. A letter with no visible button is
        // skipped.
        for (char letter : letters.toCharArray())
            for (Button button : activity.letterButtons)
                if (button.getVisibility() == View.VISIBLE && button.getText().equals(String.valueOf(letter)))
                {
                    button.performClick();
                    break;
                }
        idle();
    }

    public static String lettersOf(String answer)
    {
        // This removes every character that is not a Unicode letter, such as spaces and hyphens.
        return answer.replaceAll("[^\\p{L}]", "");
    }

    /** The text of the visible cells. */
    public static String cells(GuessImageByLetterActivity activity)
    {
        StringBuilder text = new StringBuilder();
        for (TextView cell : activity.letterViews)
            if (cell.getVisibility() == View.VISIBLE)
                text.append(cell.getText().length() == 0 ? "_" : cell.getText());
        return text.toString();
    }

    /** Serves stubs/photos at the image server's address, as the photo server's stand-in does. */
    public static HttpServer servePhotos() throws Exception
    {
        // Only the port is taken from the image_server_url resource. The server binds it on
        // localhost.
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.image_server_url));
        final Path folder = Paths.get("stubs/photos").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", address.getPort()), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/photos and normalized. Anything outside
            // that folder, or not a regular file, gets 404.
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(folder) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            // A length of -1 tells HttpServer that the 404 has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
