/*
 * Builds the list of bookmarked recipes from the content provider, sorted by title, and sends taps
 * to MainActivity, which opens the recipe screen. The cursor is queried in onCreateView and closed
 * in onDestroyView, so it lives as long as the view. Coming back here recreates the view and runs
 * the query again, so a bookmark removed on the recipe screen is gone from the list.
 */
package com.evvanix.recipe.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvanix.recipe.Adapters.BookmarksListAdapter;
import com.evvanix.recipe.ContentProviders.DataProvider;
import com.evvanix.recipe.Database.DataDB;
import com.evvanix.recipe.MainActivity;
import com.evvanix.recipe.Models.Data;
import com.evvanix.recipe.R;

/**
 * The bookmarked recipes, read anew each time the list is shown; a tap opens the recipe.
 */
public class BookmarksFragment extends Fragment {

    private BookmarksListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.Bookmarks);
        // The flag is matched against the string "1", the value DataFragment writes when a recipe
        // is bookmarked.
        Cursor cursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                DataDB.KEY_ISBOOKMARKED + "=?", new String[]{"1"}, DataDB.KEY_TITLE);
        adapter = new BookmarksListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((view, pos) -> ((MainActivity) getActivity())
                .open(DataFragment.newInstance(Data.fromCursor(adapter.getCursor(), pos))));
        return MainActivity.list(getActivity(), adapter);
    }

    @Override
    public void onDestroyView() {
        adapter.getCursor().close();
        super.onDestroyView();
    }
}
