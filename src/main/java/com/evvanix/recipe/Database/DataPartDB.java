/*
 * Holds the column names for the dataparts table and converts its rows to DataPart models. Header,
 * sub-header, image file and content are optional: a SQL NULL in any of them becomes a Java null,
 * which the part adapter uses to hide the matching view. fromCursor reads the current row, while
 * ListFromCursor walks forward from the current position.
 */
package com.evvanix.recipe.Database;

import android.database.Cursor;

import com.evvanix.recipe.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {

    public static final String DATABASE_TABLE = "dataparts";

    public static final String KEY_ROWID = "_id";

    public static final String KEY_DATAID = "dataid";

    public static final String KEY_HEADER = "header";

    public static final String KEY_SUBHEADER = "subheader";

    public static final String KEY_IMAGEFILE = "imagefile";

    public static final String KEY_CONTENT = "content";

    public static DataPart fromCursor(Cursor cursor){


       return new DataPart(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
               cursor.getLong(cursor.getColumnIndex(KEY_DATAID)),
               cursor.isNull(cursor.getColumnIndex(KEY_HEADER))?null:cursor.getString(cursor.getColumnIndex(KEY_HEADER)),
               cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER))?null:cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER)),
               cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE))?null:cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE)),
               cursor.isNull(cursor.getColumnIndex(KEY_CONTENT))?null:cursor.getString(cursor.getColumnIndex(KEY_CONTENT))
       );
    }

    public static List<DataPart> ListFromCursor(Cursor cursor){

        List<DataPart> datapartlist = new ArrayList<>();

        // moveToNext starts from the cursor's current row. A fresh cursor at -1 yields every row,
        // a cursor already moved past some rows yields only the rest, and an empty one gives an
        // empty list.
        while(cursor.moveToNext()){

            datapartlist.add(new DataPart(cursor.getLong(cursor.getColumnIndex(KEY_ROWID)),
                    cursor.getLong(cursor.getColumnIndex(KEY_DATAID)),
                    cursor.isNull(cursor.getColumnIndex(KEY_HEADER))?null:cursor.getString(cursor.getColumnIndex(KEY_HEADER)),
                    cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER))?null:cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER)),
                    cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE))?null:cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE)),
                    cursor.isNull(cursor.getColumnIndex(KEY_CONTENT))?null:cursor.getString(cursor.getColumnIndex(KEY_CONTENT))
            ));
        }

        return datapartlist;
    }

}
