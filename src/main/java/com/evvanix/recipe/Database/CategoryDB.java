/*
 * Maps a row of the categories table to a Category, reading the id, name, parent id and type id by
 * column name from the cursor's current row without moving the cursor.
 */
package com.evvanix.recipe.Database;

import android.database.Cursor;

import com.evvanix.recipe.Models.Category;

public class CategoryDB {

    public static final String DATABASE_TABLE = "categories";

    public static final String KEY_ROWID = "_id";

    public static final String KEY_CATEGORYTYPEID = "categorytypeid";

    public static final String KEY_CATEGORY_NAME = "categoryname";

    /**
     * The category adapter treats a value above 0 in this column as a category that has a parent.
     */
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";

    public static Category fromCursor(Cursor cursor){

       return new Category(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
               cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)),
               cursor.getLong(cursor.getColumnIndex(KEY_PARENTCATEGORY)),
               cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYTYPEID)));
    }

}
