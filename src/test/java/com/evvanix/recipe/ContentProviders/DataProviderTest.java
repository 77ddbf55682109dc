/*
 * Runs the content provider under Robolectric against the database built from the shipped SQL. The
 * first test walks from the root categories down to one recipe and its parts, then bookmarks that
 * recipe. The second checks which URI and call combinations are rejected with
 * IllegalArgumentException, and that a conditional update reports no rows and leaves the recipe
 * unchanged.
 */
package com.evvanix.recipe.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.evvanix.recipe.Models.Category;
import com.evvanix.recipe.Models.Data;
import com.evvanix.recipe.Models.DataPart;
import com.evvanix.recipe.Utils.Utils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds "column=?" with the value as its only argument, the same form of query the fragments
     * use.
     */
    private Data data(String selection, long value) {
        return Data.oneFromCursor(resolver.query(DataProvider.CONTENT_URI_DATA, null, selection + "=?",
                new String[]{String.valueOf(value)}, null));
    }

    @Test
    public void readsTheShippedRecipesAndWritesABookmark() {
        // Parent id 0 marks the top level, as in the root query of CategoriesFragment; the shipped
        // data has three such categories.
        android.database.Cursor top = resolver.query(DataProvider.CONTENT_URI_CATEGORY, null,
                "parentcategoryid=?", new String[]{"0"}, "_id");
        assertEquals(3, top.getCount());
        top.moveToFirst();
        Category soups = Category.fromCursor(top);
        assertEquals(Utils.CategoryType.SUBCATEGORY, soups.getCategoryTypeID());

        android.database.Cursor subcategories = resolver.query(DataProvider.CONTENT_URI_SUBCATEGORY, null,
                "parentcategoryid=?", new String[]{String.valueOf(soups.getID())}, "_id");
        assertEquals(2, subcategories.getCount());
        subcategories.moveToFirst();
        Category tomatoSoup = Category.fromCursor(subcategories);
        assertEquals(Utils.CategoryType.DATA, tomatoSoup.getCategoryTypeID());

        // A DATA category is linked to its recipe through the recipe's categoryid column, the same
        // lookup CategoriesFragment performs on a tap.
        Data recipe = data("categoryid", tomatoSoup.getID());
        assertEquals("Tomato soup", recipe.getTitle());
        assertFalse(recipe.isBookmarked());

        List<DataPart> parts = DataPart.ListFromCursor(resolver.query(DataProvider.CONTENT_URI_DATAPART, null,
                "dataid=?", new String[]{String.valueOf(recipe.getID())}, "_id"));
        assertEquals(2, parts.size());
        assertEquals("Ingredients", parts.get(0).getHeader());

        ContentValues values = new ContentValues();
        values.put("isbookmarked", 1);
        // The update goes through the data URI with the id appended, as the bookmark menu item
        // does, and must report exactly one changed row.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, recipe.getID()),
                values, null, null));
        assertTrue(data("_id", recipe.getID()).isBookmarked());
    }

    @Test
    public void refusesWhatItDoesNotServe() {
        Uri recipe = ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 1);
        ContentValues values = new ContentValues();
        values.put("isbookmarked", 1);

        assertThrows(IllegalArgumentException.class, () -> resolver.query(
                ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, 1), null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(recipe, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(DataProvider.CONTENT_URI_DATA, values, null, null));
        // An update on the id URI that carries its own selection must report no changed rows, and
        // recipe 1 stays unbookmarked.
        assertEquals(0, resolver.update(recipe, values, "isbookmarked=?", new String[]{"0"}));
        assertFalse(data("_id", 1).isBookmarked());
    }
}
