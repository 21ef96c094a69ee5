/*
 * Checks the article screens reached from the home list. Opening a row launches
 * ActivityListingDetail, shows one interstitial, and the detail shows the title, date, categories
 * and HTML body. The detail's image opens a full-screen view that zooms on a pinch. The row's more
 * sheet adds and removes a favourite, shares and opens the link. The text size set in the detail
 * carries over to the next article. Every test starts with startApp, so the data comes from the
 * content server's posts.
 */
package com.app.thenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.app.thenews.activity.ActivityFullScreenImage;
import com.app.thenews.activity.ActivityListingDetail;
import com.app.thenews.activity.ActivityMain;
import com.app.thenews.data.DataApp;
import com.app.thenews.widget.TouchImageView;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import adnetwork.AdNetwork;

/**
 * Jobs 6 to 8: the article detail with its interstitial, the more sheet and the full-screen image.
 */
public class ArticleTest extends AppTestBase {

    /**
     * Opens the detail of the home list's second row, "Travel Gadgets Worth Carrying".
     */
    private ActivityListingDetail openDetail(ActivityMain main) {
        // Position 1 is used because position 0 is the header row for the newest post.
        row(list(main), 1).performClick();
        return next(main, ActivityListingDetail.class);
    }

    @Test
    public void rowOpensDetailAndShowsInterstitial() {
        ActivityMain main = startApp();
        // shownCount is static and lasts for the whole JVM run, so the test compares against its
        // value before the click, not against zero.
        int shown = AdNetwork.Interstitial.shownCount;
        ActivityListingDetail detail = openDetail(main);
        // Exactly one more: opening the detail showed one interstitial.
        assertEquals(shown + 1, AdNetwork.Interstitial.shownCount);

        assertEquals("Travel Gadgets Worth Carrying", text(detail.findViewById(R.id.title)));
        // Only the year is checked, since the rest of the text depends on the locale and time
        // zone.
        assertTrue(text(detail.findViewById(R.id.date)).contains("2026"));
        FlexboxLayout categories = detail.findViewById(R.id.flex_category);
        // The category chips follow the post's own order, Travel before Technology.
        assertEquals("Travel", text(categories.getChildAt(0)));
        assertEquals("Technology", text(categories.getChildAt(1)));
        // The body is loaded as HTML through loadDataWithBaseURL; Robolectric's shadow records the
        // last such call, so the markup is checked without rendering it.
        String html = shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>"));
    }

    @Test
    public void detailImageOpensFullScreenWithPinchZoomAndCloses() {
        ActivityListingDetail detail = openDetail(startApp());
        detail.findViewById(R.id.image).performClick();
        ActivityFullScreenImage full = next(detail, ActivityFullScreenImage.class);
        TouchImageView image = full.findViewById(R.id.image);
        // The image arrives asynchronously, so the drawable appears only after some looper rounds.
        waitFor(() -> image.getDrawable() != null);
        // The test also waits for loading to end, which the screen shows by hiding the progress
        // bar.
        waitFor(() -> full.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // MSCALE_X of the image matrix is the horizontal zoom, which a pinch that spreads the
        // fingers must raise.
        float before = scale(image);
        long t = SystemClock.uptimeMillis();
        // The first finger goes down at (100, 200); the pinch events below add a second finger at
        // the same x.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // The second finger goes down with pointer index 1 packed into the action:
        // ACTION_POINTER_DOWN (5) OR (1 << 8) gives 0x105. It starts 200 px below the first
        // finger.
        pinch(image, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200);
        // The spread grows from 200 px to 400 px and then to 600 px, three times the start, which
        // a scale gesture reads as zooming in.
        pinch(image, t + 10, MotionEvent.ACTION_MOVE, 400);
        pinch(image, t + 20, MotionEvent.ACTION_MOVE, 600);
        // Only growth is asserted, since the exact scale depends on the view's limits and on how
        // it handles the gesture.
        assertTrue(scale(image) > before);

        full.findViewById(R.id.btnClose).performClick();
        assertTrue(full.isFinishing());
    }

    /**
     * Reads the 3×3 matrix into nine floats; MSCALE_X picks the x scale entry.
     */
    private static float scale(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * A two-finger event with the fingers spread apart by distance pixels.
     */
    private static void pinch(View view, long time, int action, float distance) {
        // Pointer ids 0 and 1 are the same in every event, so the view tracks the same two fingers
        // throughout the gesture.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100;
            // Finger 0 stays at y 200 and finger 1 sits distance pixels lower, so distance is the
            // spacing between the two fingers.
            coords[i].y = 200 + i * distance;
        }
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, device 0, edge flags 0, source 0 and flags 0. Only the action and the coordinates
        // change between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Works on one article throughout. It marks the article as a favourite, checks that the
     * favourites list holds only it, and unmarks it. Then it shares the article and opens its
     * link.
     */
    @Test
    public void moreSheetFavoritesSharesAndOpensWebsite() {
        ActivityMain main = startApp();
        row(list(main), 1).findViewById(R.id.button_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // When the sheet is opened from a list row, the view with id text is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.text).getVisibility());

        sheet.findViewById(R.id.favorite).performClick();
        // After the first click the entry offers removal, so the article is now a favourite.
        assertEquals(main.getString(R.string.remove_favorite), text(sheet.findViewById(R.id.favorite_text)));
        main.findViewById(R.id.menu_favorite).performClick();
        // The favourites list must show this article alone, which proves the click stored it.
        waitFor(() -> titles(list(main)).equals(Collections.singletonList("Travel Gadgets Worth Carrying")));
        row(list(main), 0).findViewById(R.id.button_more).performClick();
        // Clicking favourite again from the favourites list deletes the stored listing, so the dao
        // finds nothing under the article's id.
        ShadowDialog.getLatestDialog().findViewById(R.id.favorite).performClick();
        assertNull(DataApp.dao().getListing("1011"));

        // The article's link in the server's data; both share and website must use it.
        String link = "https://blog.example.com/2026/12/travel-gadgets-worth-carrying.html";
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, so the text is
        // read from that inner intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        row(list(main), 0).findViewById(R.id.button_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.website).performClick();
        // The website entry starts ACTION_VIEW on the link itself rather than a chooser.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    /**
     * Two increases and one decrease leave a net one step up, which must land on 110%.
     */
    @Test
    public void textSizeSetInDetailSheetAppliesAndIsKeptForNextArticle() {
        ActivityMain main = startApp();
        ActivityListingDetail detail = openDetail(main);
        // Item 0 of the detail's options menu opens the sheet with the text size controls.
        shadowOf(detail).clickMenuItem(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.text_increase).performClick();
        sheet.findViewById(R.id.text_increase).performClick();
        sheet.findViewById(R.id.text_decrease).performClick();
        assertEquals("110%", text(sheet.findViewById(R.id.text_percentage)));
        // The percentage applies at once to the open WebView's text zoom, without reopening the
        // article.
        assertEquals(110, ((WebView) detail.findViewById(R.id.content)).getSettings().getTextZoom());

        // A new detail opened from the same main screen starts at 110, so the size is stored and
        // read back, not kept only in the first detail.
        ActivityListingDetail nextArticle = openDetail(main);
        assertEquals(110, ((WebView) nextArticle.findViewById(R.id.content)).getSettings().getTextZoom());
    }
}
