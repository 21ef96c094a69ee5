/*
 * Checks three app-wide behaviours through the shared harness. A notification handed to the
 * OneSignal handler opens a dialog for the stored notification, or falls back to the splash
 * screen. The night mode chosen in the drawer is set again when the application object is created
 * anew. Tools.getDateTime formats the API's timestamps. Results are read from views, from the Room
 * dao and from the intents Robolectric records.
 */
package com.app.thenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.appcompat.app.AppCompatDelegate;

import com.app.thenews.activity.ActivityDialogNotification;
import com.app.thenews.activity.ActivityMain;
import com.app.thenews.activity.ActivitySplash;
import com.app.thenews.data.DataApp;
import com.app.thenews.room.table.NotificationEntity;
import com.app.thenews.utils.Tools;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.TimeZone;

/**
 * Jobs 9 and 10: an opened notification, and the dark theme; and the dates every screen shows.
 */
public class AppStateTest extends AppTestBase {

    /**
     * Stores one notification, opens it, deletes it from the dialog, then opens a notification
     * whose sent time matches nothing stored.
     */
    @Test
    public void openedNotificationShowsStoredOneOrElseSplash() {
        NotificationEntity notif = new NotificationEntity();
        notif.title = "Weekly digest";
        notif.content = "New posts this week";
        notif.date = "2026-12-07T20:25:00.000+07:00";
        // This must equal the OSNotification's sent time below, because the dao looks the row up
        // by this value, as getNotification shows.
        notif.sent_time = 1765000000L;
        DataApp.dao().insertNotification(notif);
        // The handler's intent is recorded on the application's shadow, so the test takes that
        // shadow before the notification opens.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // OneSignal.notificationOpened calls the registered handler at once on this thread, so the
        // started intent is already recorded on the next line.
        OneSignal.notificationOpened(new OSNotification(1765000000L));
        ActivityDialogNotification dialog = start(app.getNextStartedActivity(), ActivityDialogNotification.class);
        assertEquals("Weekly digest", text(dialog.findViewById(R.id.title)));
        assertEquals("New posts this week", text(dialog.findViewById(R.id.content)));

        // Deleting removes the row by sent time, finishes the dialog and starts the splash screen;
        // this time the intent is read from the dialog's own shadow.
        dialog.findViewById(R.id.bt_delete).performClick();
        assertNull(DataApp.dao().getNotification(1765000000L));
        assertTrue(dialog.isFinishing());
        assertEquals(ActivitySplash.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());

        // No notification is stored under this sent time, so the handler skips the dialog and
        // starts the splash screen.
        OneSignal.notificationOpened(new OSNotification(42L));
        assertEquals(ActivitySplash.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkThemeTurnedOnInDrawerSurvivesRestart() {
        ActivityMain main = startApp();
        // From the default mode, this drawer entry turns night mode on.
        main.findViewById(R.id.drawer_menu_more).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A restart: the mode is gone from memory, and the app starts again from the preferences.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Running onCreate again on the same application object reruns its start-up code. Setting
        // NO just before proves that the YES checked next comes from that code.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A second click, on a freshly started main screen, switches back to day mode, so the
        // entry flips the stored choice rather than setting night each time.
        startApp().findViewById(R.id.drawer_menu_more).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * The second argument picks date only (true) or date and time (false); text that is not a
     * timestamp comes back unchanged.
     */
    @Test
    public void datesReadTheApiFormatWithOrWithoutTime() {
        // The zone is fixed so that the expected clock time does not depend on the machine: 08:15
        // at +07:00 is 01:15 UTC, hence 1:15 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("Nov 30, 2026", Tools.getDateTime("2026-11-30T08:15:00.000+07:00", true));
        // Some JDK locale data puts a narrow no-break space (U+202F) before AM or PM; replacing it
        // lets one expected string match either form.
        assertEquals("Nov 30, 2026, 1:15 AM", Tools.getDateTime("2026-11-30T08:15:00.000+07:00", false).replace('\u202f', ' '));
        assertEquals("yesterday", Tools.getDateTime("yesterday", true));
    }
}
