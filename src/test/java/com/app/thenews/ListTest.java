/*
 * Checks the lists on the main screen against the content server's data. It covers the home list
 * with its header, the next page on scroll, the reload on pull, and the failure row with its
 * retry. It also covers the pages list, the category strip and its saved copy, and the favourites
 * list with its empty state. Tests switch lists with the menu entries and wait on adapter counts
 * or visible titles, because loads finish only after the server answers. Stopping the server or
 * changing its key mid-test drives the error and offline paths.
 */
package com.app.thenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.thenews.activity.ActivityMain;
import com.app.thenews.data.DataApp;
import com.app.thenews.model.Listing;
import com.app.thenews.room.table.EntityListing;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Jobs 1 to 5: the start, and the home, failure, pages, categories and favorites lists.
 */
public class ListTest extends AppTestBase {

    /**
     * The title of the most recent post, which the home list puts in its header row.
     */
    private static final String NEWEST = "What Happens During a Lunar Eclipse";

    @Test
    public void launcherOpensMainScreenWithNewestPostsAsHeaderAndRows() {
        ActivityMain main = startApp();
        // titles reads the visible rows in order, so index 0 is the header.
        assertEquals(NEWEST, titles(list(main)).get(0));
        // The header row has no description; the rows after it do.
        assertNull(row(list(main), 0).findViewById(R.id.description));
        assertNotNull(row(list(main), 1).findViewById(R.id.description));
    }

    @Test
    public void homeListLoadsNextPageOnScrollAndReloadsOnPull() throws Exception {
        ActivityMain main = startApp();
        RecyclerView list = list(main);
        // The first page fills ten rows; the next page adds two, giving the 12 awaited below.
        assertEquals(10, list.getAdapter().getItemCount());
        // A load starts as a scroll down begins (drag or fling) after an earlier scroll down.
        list.smoothScrollBy(0, 200);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // A 10000 px scroll passes the end of the ten rows, and its start triggers the second
        // load.
        list.smoothScrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // What a pull down at the top ends in.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter,
        // so the listener is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A reload first empties the list and then refills it with the first page, and the test
        // waits for each count in turn.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void failedRequestShowsRowWordedByConnectivityThatRetries() {
        // The server now rejects the app's key, so the first request gets the invalid-key reply
        // and the list shows a failure row.
        startServer("another key");
        ActivityMain main = startApp();
        View failed = row(list(main), 0);
        // The network is still reported as up, so the row uses the generic failure wording.
        assertEquals(main.getString(R.string.failed_text), text(failed.findViewById(R.id.status_loading)));

        // The right key is restored before the retry, so the same row's click now loads the posts.
        startServer(AppConfig.general.access_key);
        failed.findViewById(R.id.status_loading).performClick();
        waitFor(() -> titles(list(main)).contains(NEWEST));

        stopServer();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo now returns null; with the server also gone, the reload fails, and
        // the row must word it as no internet.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.menu_home).performClick();
        // The test waits for a single row that is also laid out, because the count alone can be
        // reached before row() finds a bound holder.
        waitFor(() -> list(main).getAdapter().getItemCount() == 1 && list(main).findViewHolderForAdapterPosition(0) != null);
        assertEquals(main.getString(R.string.no_internet_text), text(row(list(main), 0).findViewById(R.id.status_loading)));
    }

    @Test
    public void pagesListHasNoHeader() {
        ActivityMain main = startApp();
        main.findViewById(R.id.menu_pages).performClick();
        // Pages come with no header: the first row already has a description, and the order is
        // Contact, then About.
        waitFor(() -> titles(list(main)).equals(Arrays.asList("Contact", "About")));
        assertNotNull(row(list(main), 0).findViewById(R.id.description));
        // The toolbar title changes to the pages menu label.
        assertEquals(main.getString(R.string.menu_pages), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void chosenCategoryShowsItsPostsAndSavedCategoriesShowOffline() {
        ActivityMain main = startApp();
        RecyclerView categories = main.findViewById(R.id.recycler_category);
        // The strip shows three categories, and row 0 is Science.
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        View science = row(categories, 0);
        assertEquals("Science", text(science.findViewById(R.id.title)));
        science.performClick();
        // The list changes to five rows for the chosen category, and the category's strip entry is
        // marked as selected.
        waitFor(() -> list(main).getAdapter().getItemCount() == 5);
        assertEquals("The Chemistry of Baking Bread", titles(list(main)).get(1));
        assertTrue(row(categories, 0).isSelected());

        main.findViewById(R.id.menu_home).performClick();
        // Going back home clears the selection in the strip.
        waitFor(() -> !row(categories, 0).isSelected());

        // startApp still returns here, because a failure row alone makes the list non-empty. The
        // three categories must then come from what the first run stored.
        stopServer();
        ActivityMain offline = startApp();
        RecyclerView saved = offline.findViewById(R.id.recycler_category);
        waitFor(() -> saved.getAdapter().getItemCount() == 3);
    }

    @Test
    public void favoritesShowNewestFirstAndEmptyStateWhenNone() {
        ActivityMain main = startApp();
        main.findViewById(R.id.menu_favorite).performClick();
        // With no favourites yet, the failed layout is shown with the empty-data message.
        waitFor(() -> main.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_state_no_data), text(main.findViewById(R.id.failed_subtitle)));

        // The two listings go straight into the dao, older first, with the same published date. So
        // the order the list must show, Newer first, can only come from when they were saved.
        for (String title : new String[]{"Older", "Newer"}) {
            Listing listing = new Listing();
            listing.id = title;
            listing.title = title;
            listing.content = "";
            listing.published = "2026-12-01T10:00:00.000+07:00";
            DataApp.dao().insertListing(EntityListing.entity(listing));
            // The short sleep keeps the two save moments apart, so their order is decided.
            SystemClock.sleep(5);
        }
        // Clicking favourites again reloads the list, so it picks up the inserted listings.
        main.findViewById(R.id.menu_favorite).performClick();
        waitFor(() -> titles(list(main)).equals(Arrays.asList("Newer", "Older")));
    }
}
