/*
 * Click handler that plays sound 1 and reads the c_wiki value of the question whose
 * c_number_in_quiz equals the activity's questionNumber, in the table named by the static
 * QuizUtils.tableName. It then opens that value as a URI with an ACTION_VIEW intent.
 */
package quiz;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * Opens the article of the question's city. The button shows after a right answer and takes
 * clicks only when the question has a link.
 */
public class WikiInfoClickListener implements View.OnClickListener
{
    public final GuessImageByLetterActivity activity;

    public WikiInfoClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        QuizUtils.playSound(1, activity);
        // The table name is joined into the SQL text and only the number is bound. stringForQuery
        // throws when no row matches, so the current table must hold the question.
        String wiki = DatabaseUtils.stringForQuery(activity.database, "select c_wiki from " + QuizUtils.tableName
                + " where c_number_in_quiz = ?", new String[] {String.valueOf(activity.questionNumber)});
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(wiki)));
    }
}
