/*
 * Exposes the app's SQLite tables through a content provider under one authority. A static
 * UriMatcher maps each path to a code. query picks the table from that code, runs the caller's
 * projection, selection and sort through SQLiteQueryBuilder, and registers the URI for change
 * notification. update accepts only data/<id> URIs, writes that row by its _id and then notifies
 * observers of the URI. insert, delete and getType change nothing.
 */
package com.evvanix.recipe.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evvanix.recipe.Database.DataDB;
import com.evvanix.recipe.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    private DatabaseHelper database;

    private static final String AUTHORITY = "com.evvanix.recipe.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";

    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATAPART);

    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;

    /**
     * NO_MATCH makes match return -1 for unregistered URIs; both query and update send that to
     * their default branch and throw.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // A categories/<number> URI maps to the same code as plain categories, so the number is
        // ignored and only the caller's selection chooses rows.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);
    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("categories");
        int uriType = sURIMatcher.match(uri);

        switch(uriType){
            case(CATEGORIES):
                builder.setTables("categories");
                break;
            // Subcategories read the same table as categories, so which rows come back depends
            // only on the selection the caller passes.
            case(SUBCATEGORIES):
                builder.setTables("categories");
                break;
            case(DATA):
                builder.setTables("data");
                break;
            case(DATAPART):
                builder.setTables("dataparts");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = builder.query(db,
                projection, selection, selectionArgs, null,null, sortOrder);
        // Setting the notification URI ties this cursor to notifyChange calls on that URI and its
        // child URIs, so a cursor on the data URI hears an update to data/5.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case (DATAID):
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // The write happens only with an empty or null selection. If the caller passes a
                // selection, no row changes and 0 is returned, but observers are still notified.
                if (TextUtils.isEmpty(selection)) {
					rowsUpdated = sqlDB.update(DataDB.DATABASE_TABLE,
							values,
							DataDB.KEY_ROWID + "=?",
							new String[] {id});

                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
