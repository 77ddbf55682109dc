/*
 * Hosts every screen in android.R.id.content. On first launch it adds the root categories
 * fragment, and open swaps the current fragment for another and records the step on the back
 * stack. The fragments call list to wrap their adapter in a vertical RecyclerView. The options
 * menu opens bookmarks, shows a licence dialog built from an XML resource, or hands the rate,
 * more-apps and Facebook actions to Utils.
 */
package com.evvanix.recipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.evvanix.recipe.Fragments.BookmarksFragment;
import com.evvanix.recipe.Fragments.CategoriesFragment;
import com.evvanix.recipe.License.LicenseView;
import com.evvanix.recipe.Utils.Utils;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The launcher: opens on the top-level categories; every other screen is a fragment put in its
 * place, and back returns to the one before.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters draw their icons from these fonts.
        Iconify.with(new FontAwesomeModule()).with(new MaterialModule());
        // After a configuration change the fragment manager restores the current fragment and back
        // stack on its own, so adding the root here again would put a second copy on screen.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, CategoriesFragment.newInstance(null))
                    .commit();
        }
    }

    public void open(Fragment fragment) {
        // Because of replace with addToBackStack(null), back undoes this step and brings back the
        // previous fragment with a newly created view; that is how the bookmark list runs its
        // query again.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public static RecyclerView list(Context context, RecyclerView.Adapter adapter) {
        // A new view is built on every call; the caller keeps ownership of the adapter and the
        // cursor behind it.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Bookmarks:
                open(new BookmarksFragment());
                return true;
            case R.id.Licenses:
                showLicenses();
                return true;
            case R.id.RateUs:
                Utils.rateUs(this);
                return true;
            case R.id.MoreApps:
                Utils.moreAppsFromThisPublisher(this);
                return true;
            case R.id.LikeOnFacebook:
                // Both the page URL and the id are passed; the tests show Utils opening the id
                // once the Facebook app is installed and the URL otherwise.
                Utils.likeOnFacebook(this, getString(R.string.FacebookPageUrl), getString(R.string.FacebookID));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLicenses() {
        LicenseView view = new LicenseView(this);
        try {
            view.setLicenses(R.xml.licenses);
        } catch (XmlPullParserException | IOException e) {
            // The licences ship with the app, so a file that does not parse is a fault of the build.
            throw new IllegalStateException(e);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.Licenses)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
