/*
 * Walks the category tree one level per fragment. Each instance queries the children of its parent
 * category, using parent id 0 for the root, ordered by row id. A tap on a subcategory pushes
 * another instance; a tap on a data category looks up the recipe linked to it and pushes its
 * DataFragment. Every step goes onto MainActivity's back stack, so back climbs the tree, and the
 * list cursor is closed together with the view.
 */
package com.evvanix.recipe.Fragments;

import android.app.Fragment;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvanix.recipe.Adapters.CategoriesListAdapter;
import com.evvanix.recipe.ContentProviders.DataProvider;
import com.evvanix.recipe.Database.CategoryDB;
import com.evvanix.recipe.Database.DataDB;
import com.evvanix.recipe.MainActivity;
import com.evvanix.recipe.Models.Category;
import com.evvanix.recipe.Models.Data;
import com.evvanix.recipe.R;
import com.evvanix.recipe.Utils.Utils;

/**
 * Lists the children of the category in its arguments, or the top-level categories when there is
 * none. A SUBCATEGORY opens its own list, a DATA category its recipe.
 */
public class CategoriesFragment extends Fragment {

    private static final String ARG_CATEGORY = "category";

    private CategoriesListAdapter adapter;

    public static CategoriesFragment newInstance(Category category) {
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MainActivity passes null for the root, so parent is null: the title becomes the app name
        // and the query uses the top-level category URI with parent id 0.
        Category parent = getArguments().getParcelable(ARG_CATEGORY);
        getActivity().setTitle(parent == null ? getString(R.string.app_name) : parent.getCategoryName());
        Cursor cursor = getActivity().getContentResolver().query(
                parent == null ? DataProvider.CONTENT_URI_CATEGORY : DataProvider.CONTENT_URI_SUBCATEGORY,
                null, CategoryDB.KEY_PARENTCATEGORY + "=?",
                new String[]{String.valueOf(parent == null ? 0 : parent.getID())}, CategoryDB.KEY_ROWID);
        adapter = new CategoriesListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((view, pos) -> {
            // The listener gets only a position, so the cursor is moved there before
            // Category.fromCursor reads the current row.
            adapter.getCursor().moveToPosition(pos);
            open(Category.fromCursor(adapter.getCursor()));
        });
        return MainActivity.list(getActivity(), adapter);
    }

    private void open(Category category) {
        MainActivity activity = (MainActivity) getActivity();
        // A category of any type other than these two does nothing when tapped.
        if (category.getCategoryTypeID() == Utils.CategoryType.SUBCATEGORY) {
            activity.open(newInstance(category));
        } else if (category.getCategoryTypeID() == Utils.CategoryType.DATA) {
            ContentResolver resolver = activity.getContentResolver();
            Cursor cursor = resolver.query(DataProvider.CONTENT_URI_DATA, null, DataDB.KEY_CATEGORYID + "=?",
                    new String[]{String.valueOf(category.getID())}, null);
            Data data = Data.oneFromCursor(cursor);
            // The lookup cursor is needed only for this one read, so it is closed before the new
            // fragment opens.
            cursor.close();
            activity.open(DataFragment.newInstance(data));
        }
    }

    @Override
    public void onDestroyView() {
        adapter.getCursor().close();
        super.onDestroyView();
    }
}
