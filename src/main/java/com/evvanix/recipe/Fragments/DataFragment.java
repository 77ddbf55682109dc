/*
 * Shows one recipe that arrives as a Parcelable. onCreate unpacks it and asks for an options menu,
 * and onCreateView lists the recipe's parts ordered by row id. Bookmark flips the in-memory flag,
 * writes it to the recipe's row and invalidates the menu so onPrepareOptionsMenu relabels the
 * item. Share queries the parts again and sends them as plain text through a chooser.
 */
package com.evvanix.recipe.Fragments;

import android.app.Fragment;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evvanix.recipe.Adapters.DatapartListAdapter;
import com.evvanix.recipe.ContentProviders.DataProvider;
import com.evvanix.recipe.Database.DataDB;
import com.evvanix.recipe.Database.DataPartDB;
import com.evvanix.recipe.MainActivity;
import com.evvanix.recipe.Models.Data;
import com.evvanix.recipe.Models.DataPart;
import com.evvanix.recipe.R;

/**
 * One recipe: its title and parts, with bookmark and share in the options menu.
 */
public class DataFragment extends Fragment {

    private static final String ARG_DATA = "data";

    private Data data;
    private DatapartListAdapter adapter;

    public static DataFragment newInstance(Data data) {
        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This copy stays in a field, so a bookmark toggle changes it and the menu label follows
        // it for as long as the fragment lives.
        data = getArguments().getParcelable(ARG_DATA);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(data.getTitle());
        adapter = new DatapartListAdapter(getActivity(), queryParts());
        return MainActivity.list(getActivity(), adapter);
    }

    /**
     * Used by both the list and sharing; each call returns a new cursor that the caller must
     * close.
     */
    private Cursor queryParts() {
        return getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                DataPartDB.KEY_DATAID + "=?", new String[]{String.valueOf(data.getID())}, DataPartDB.KEY_ROWID);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.data, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.Bookmark).setTitle(data.isBookmarked() ? R.string.RemoveBookmark : R.string.Bookmark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Bookmark) {
            // The flag is flipped locally first. The same value is then written, as 1 or 0, to the
            // row addressed by the data URI with the recipe id appended.
            data.setIsBookmarked(!data.isBookmarked());
            ContentValues values = new ContentValues();
            values.put(DataDB.KEY_ISBOOKMARKED, data.isBookmarked() ? 1 : 0);
            getActivity().getContentResolver().update(
                    ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, data.getID()), values, null, null);
            // Makes the activity rebuild its menu, so onPrepareOptionsMenu sets the item's label
            // from the new flag.
            getActivity().invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.id.Share) {
            Cursor cursor = queryParts();
            // Each part becomes one line through its toString, joined with newlines; a recipe with
            // no parts gives empty text.
            String text = TextUtils.join("\n", DataPart.ListFromCursor(cursor));
            cursor.close();
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, getString(R.string.Share)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        adapter.getCursor().close();
        super.onDestroyView();
    }
}
