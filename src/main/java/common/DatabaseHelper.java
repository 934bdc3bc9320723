/*
 * Opens the quiz database through SQLiteOpenHelper. On first open the tables are built by running
 * the bundled SQL script statement by statement.
 */
package common;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The quiz database. It is created on its first open from the script city2.sql in the assets.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    public final Context context;

    public DatabaseHelper(Context context, String name)
    {
        // No cursor factory and schema version 1, so onCreate runs only while the database file
        // does not exist yet, and the empty onUpgrade is never reached.
        super(context, name, null, 1);
        this.context = context;
    }

    public SQLiteDatabase openDatabase()
    {
        return getWritableDatabase();
    }

    /**
     * The script holds one statement a line; empty lines and lines starting with "--" are skipped.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Read as UTF-8 so non-ASCII names in the script keep their text. The try block closes the
        // asset stream either way.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city2.sql"), "UTF-8")))
        {
            String line;
            while ((line = reader.readLine()) != null)
                if (!line.trim().isEmpty() && !line.startsWith("--"))
                    db.execSQL(line);
        }
        catch (IOException e)
        {
            // Rethrown unchecked so the error leaves onCreate and getWritableDatabase fails,
            // rather than returning a database built from part of the script.
            throw new SQLException("city2.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
