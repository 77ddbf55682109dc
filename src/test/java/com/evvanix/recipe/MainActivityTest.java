/*
 * Drives the real MainActivity under Robolectric over the shipped recipe data, the way a user
 * would: tapping rows, choosing menu items and pressing back. Fragment transactions are committed
 * asynchronously, so each helper that changes screens idles the main looper before the next view
 * is read. The tests check counts, row texts and titles, the intents the activity starts, the
 * licence dialog, and one part row that is bound twice.
 */
package com.evvanix.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvanix.recipe.Adapters.DatapartListAdapter;
import com.evvanix.recipe.ContentProviders.DataProvider;
import com.evvanix.recipe.License.LicenseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // queued the root categories fragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list on screen, laid out once the pending transactions have run. */
    private RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment in the content container returns the RecyclerView from MainActivity.list as
        // its view, hence the cast.
        return (RecyclerView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    private static TextView text(RecyclerView list, int position, int id) {
        // Works only for rows that are laid out; for a position off screen the holder is null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void tap(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back as the platform handles it; Robolectric's shadow would only finish the activity. */
    private void back() {
        Shadow.directlyOn(activity, Activity.class, "onBackPressed");
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheTopLevelCategories() {
        RecyclerView list = list();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Soups", text(list, 0, R.id.TvCategoryName).getText().toString());
        assertEquals("Guacamole", text(list, 2, R.id.TvCategoryName).getText().toString());
    }

    @Test
    public void subcategoryTapListsItsSubcategoriesAndBackReturns() {
        // Row 0 at the top level is Soups, a SUBCATEGORY, so the tap pushes a new
        // CategoriesFragment for its children.
        tap(0);
        RecyclerView list = list();
        assertEquals("Soups", activity.getTitle());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Lentil soup", text(list, 1, R.id.TvCategoryName).getText().toString());

        // No idle follows back(); list() idles before it reads the restored root list.
        back();
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void dataTapShowsTheRecipeParts() {
        // Row 1 at the top level opens a recipe directly, so it is a DATA category, and the title
        // shows the recipe found by its category id.
        tap(1);
        RecyclerView list = list();
        assertEquals("Pancakes", activity.getTitle());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ingredients", text(list, 0, R.id.TvHeader).getText().toString());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.IvImage).getVisibility());
        assertEquals("200 g flour\n2 eggs\n300 ml milk\na pinch of salt", text(list, 0, R.id.TvContent).getText().toString());
    }

    @Test
    public void bookmarkedRecipeShowsInBookmarksUntilRemoved() {
        // Row 2 opens a recipe; the bookmark item stores the flag, and the Bookmarks menu then
        // shows a new list that contains only this recipe.
        tap(2);
        list();
        menu(R.id.Bookmark);
        menu(R.id.Bookmarks);
        RecyclerView bookmarks = list();
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        assertEquals("Guacamole", text(bookmarks, 0, R.id.TvData).getText().toString());

        tap(0);
        assertEquals("Guacamole", activity.getTitle());
        // The same item now removes the bookmark, and going back recreates the bookmarks view,
        // whose new query finds nothing.
        menu(R.id.Bookmark);
        back();
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void shareSendsThePartsAsPlainText() {
        tap(1);
        list();
        menu(R.id.Share);
        // The activity starts the chooser; the send intent itself travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Pancakes", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The first part gives its header, a subheader and its content lines, each on its own line
        // and in that order.
        assertTrue(text, text.startsWith("Ingredients\nFor 8 pancakes\n200 g flour\n2 eggs"));
        assertTrue(text, text.contains("Method\nWhisk everything"));
        assertFalse(text, text.contains("<"));
    }

    @Test
    public void recycledPartRowHidesWhatItsPartLacks() {
        Cursor cursor = activity.getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                "dataid=?", new String[]{"1"}, "_id");
        DatapartListAdapter adapter = new DatapartListAdapter(activity, cursor);
        DatapartListAdapter.ViewHolderMain holder = adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        // Binding two rows into one holder imitates recycling: nothing the first bind made visible
        // may carry over into the row for position 2.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 2);
        for (int id : new int[]{R.id.IvImage, R.id.TvHeader, R.id.TvSubHeader}) {
            assertEquals(View.GONE, holder.itemView.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.TvContent).getVisibility());
    }

    @Test
    public void licencesShowEachEntry() {
        menu(R.id.Licenses);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first child of the LicenseView holds one view per entry, in the order the file lists
        // them.
        ViewGroup entries = (ViewGroup) ((LicenseView) shadowOf(dialog).getView()).getChildAt(0);
        String[][] expected = {{"Library", "Android Support Library"}, {"Library", "Iconify"},
                {"File", "Font Awesome"}, {"File", "Material Design Icons"}};
        assertEquals(expected.length, entries.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            View entry = entries.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) entry.findViewById(R.id.license_title)).getText().toString());
            assertEquals(expected[i][1], ((TextView) entry.findViewById(R.id.license_name)).getText().toString());
            assertTrue(((TextView) entry.findViewById(R.id.license_license)).getText().toString().contains("Licen"));
        }
    }

    private void assertViews(int menuId, int linkId) {
        menu(menuId);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // getNextStartedActivity removes the intent it returns, so each call checks the link of
        // the menu item just chosen.
        assertEquals(activity.getString(linkId), intent.getDataString());
    }

    @Test
    public void menuLinksOpenTheirPages() {
        assertViews(R.id.RateUs, R.string.RateUsLink);
        assertViews(R.id.MoreApps, R.string.MoreAppsFromThisPublisher);
        assertViews(R.id.LikeOnFacebook, R.string.FacebookPageUrl);

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once a package of that name is installed, the Facebook item opens the FacebookID value
        // instead of the page URL.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertViews(R.id.LikeOnFacebook, R.string.FacebookID);
    }
}
