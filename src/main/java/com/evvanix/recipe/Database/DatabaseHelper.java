package com.evvanix.recipe.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evvanix.recipe.R;

import java.util.Scanner;

/**
 * Opens the recipe database; on first use it creates and fills the tables from res/raw/recipes.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "recipe.db";
    private static final int DATABASE_VERSION = 1;

    private Context context;

    public DatabaseHelper(Context context) {
        // With version 1, onCreate runs only when recipe.db does not yet exist, and onUpgrade is
        // never reached.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement per line, each ending with a semicolon.
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.recipes), "UTF-8");
        while (scanner.hasNextLine()) {
            String statement = scanner.nextLine().trim();
            // Blank lines are skipped. execSQL runs a single statement, so a line holding two
            // statements or half of one breaks the load.
            if (!statement.isEmpty()) {
                db.execSQL(statement);
            }
        }
        scanner.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
