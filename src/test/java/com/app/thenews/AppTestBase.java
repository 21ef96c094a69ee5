/*
 * Shared harness for the Robolectric tests. Before each test it starts a local ContentServer on
 * the port of AppConfig's API URL, using the app's access key. After each test it stops that
 * server and destroys every activity the test launched. Tests reach screens through start, next
 * and startApp, which check the intent's target class, set the activity up and record its
 * controller for cleanup. waitFor drives the main looper while the server's threads answer, and
 * list, row, text and titles read what a RecyclerView shows.
 */
package com.app.thenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.thenews.activity.ActivityMain;
import com.app.thenews.activity.ActivitySplash;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentapi.ContentServer;

/**
 * Runs the content API stand-in where AppConfig points, and drives the app as Robolectric starts
 * it: DataApp first, then the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The server for the current test; null between tests and after stopServer.
     */
    protected ContentServer server;
    /**
     * Every controller that start created, in launch order, so that destroyActivities can tear
     * them all down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        // This key matches the app's, so requests succeed; ListTest passes another key to get the
        // server's invalid-key reply.
        startServer(AppConfig.general.access_key);
    }

    /**
     * Replaces the running stand-in with one that takes the given key.
     */
    protected void startServer(String accessKey) {
        // The old server stops first, so its port is free before the new one binds to it.
        stopServer();
        // api_url must name its port explicitly: URI.getPort gives -1 otherwise, and
        // InetSocketAddress rejects that with IllegalArgumentException.
        server = new ContentServer(URI.create(AppConfig.general.api_url).getPort(), accessKey);
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once with no delay, and the field is cleared, so a second call (the @After
        // after a test's own stopServer) does nothing.
        if (server != null) server.stop();
        server = null;
    }

    /**
     * Ends this test's activities, so that a theme change in a later test recreates none of them.
     */
    @After
    public void destroyActivities() {
        // Activities that are already destroyed are skipped, so the lifecycle steps run only on
        // those still alive.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /**
     * Runs the main looper, as a phone would, until the condition holds (10 s at most).
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round advances the looper clock by 50 ms and sleeps 20 ms of real time for the
        // server's threads. So 200 rounds give 10 s of looper time and at least 4 s of wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // idleFor moves Robolectric's paused clock forward and runs the tasks due in that
            // span, so posted delays and callbacks fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more after the loop, so one met on the last round still
        // passes and one never met fails with this message.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Launches the splash screen, follows it to the main screen and waits for its list.
     */
    protected ActivityMain startApp() {
        ActivitySplash splash = start(new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class), ActivitySplash.class);
        // One second of looper time lets the splash screen's delayed work run; by then it must
        // have finished and asked for the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        ActivityMain main = next(splash, ActivityMain.class);
        // Returns only once the home list has rows, so every caller starts from a loaded main
        // screen.
        waitFor(() -> list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Starts the activity that from asked for last, which must be of the given class.
     */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so the same intent is not returned
        // again.
        return start(shadowOf(from).getNextStartedActivity(), type);
    }

    /**
     * Starts the intent's activity, which must be of the given class.
     */
    protected <T extends Activity> T start(Intent intent, Class<T> type) {
        // An implicit intent has a null component and throws here, so only explicit intents to the
        // expected class are launched.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen with its views laid out.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    protected static View row(RecyclerView list, int position) {
        // RecyclerView binds only the rows it lays out, so the row is scrolled into view and the
        // looper is run until its holder exists.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /**
     * The titles of the rows that the list shows now.
     */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached child views are read, so rows scrolled off screen are missing, and
        // children with no title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) titles.add(text(title));
        }
        return titles;
    }
}
