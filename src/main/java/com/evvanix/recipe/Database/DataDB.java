/*
 * Holds the column names for the data table and offers three ways to turn its rows into Data
 * models. The three differ only in which row they read: the current one, one at a given position,
 * or the first.
 */
package com.evvanix.recipe.Database;

import android.database.Cursor;

import com.evvanix.recipe.Models.Data;

public class DataDB {

    public static final String DATABASE_TABLE = "data";

    public static final String KEY_ROWID = "_id";

    public static final String KEY_CATEGORYID = "categoryid";

    public static final String KEY_TITLE = "title";

    public static final String KEY_ISBOOKMARKED = "isbookmarked";

    public static Data fromCursor(Cursor cursor){

       return new Data(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
               cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID)),
               cursor.getString(cursor.getColumnIndex(KEY_TITLE)),
               cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED))==1);
    }

    public static Data fromCursor(Cursor cursor, int position){

        // position must lie between 0 and getCount() - 1 so that the reads below land on a row.
        cursor.moveToPosition(position);

        return new Data(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
                cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID)),
                cursor.getString(cursor.getColumnIndex(KEY_TITLE)),
                cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED))==1);
    }

    public static Data oneFromCursor(Cursor cursor){

        // Whatever position the cursor had, this reads row 0, so the cursor must hold at least one
        // row.
        cursor.moveToFirst();

        return new Data(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
                cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID)),
                cursor.getString(cursor.getColumnIndex(KEY_TITLE)),
                cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED))==1);
    }

}
