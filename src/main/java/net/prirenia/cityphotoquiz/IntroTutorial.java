/*
 * A screen with one close button. The button plays the click sound and finishes the activity,
 * which returns to the screen that opened it.
 */
package net.prirenia.cityphotoquiz;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import quiz.QuizUtils;

/**
 * How to play, shown on the first visit of the game screen.
 */
public class IntroTutorial extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_tutorial);
        findViewById(R.id.closeIntroTutorialButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sound 1 is the click. The application context keeps the player from being
                // created on the activity that finish is closing.
                QuizUtils.playSound(1, getApplicationContext());
                finish();
            }
        });
    }
}
