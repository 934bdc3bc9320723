/*
 * Fills the activity's content area with SettingsFragment, using the platform fragment manager
 * rather than the AndroidX one.
 */
package net.prirenia.cityphotoquiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
