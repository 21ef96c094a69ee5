/*
 * Registers this device with OneSignal push: sets the app id, an external user id built from build
 * and device info, and a tag, then installs an opened-notification handler. The handler looks up a
 * stored NotificationEntity by the notification's sent time and opens its dialog, or the splash
 * screen when none is stored.
 */
package com.app.thenews.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.app.thenews.AppConfig;
import com.app.thenews.activity.ActivityDialogNotification;
import com.app.thenews.activity.ActivitySplash;
import com.app.thenews.room.AppDatabase;
import com.app.thenews.room.DAO;
import com.app.thenews.room.table.NotificationEntity;
import com.onesignal.OneSignal;

public class NotificationHelper {

    public static void init(Context context) {
        oneSignalInit(context);
    }


    /**
     * Check application onesignal api in file AppConfig.java
     */
    public static void oneSignalInit(Context context) {

        // OneSignal is initialised with the context before any other OneSignal call.
        OneSignal.initWithContext(context);
        OneSignal.setAppId(AppConfig.notification.notif_one_signal_appid);
        OneSignal.setExternalUserId(getDeviceID(context));
        OneSignal.sendTag("APP", "THE NEWS");
        onOneSignalOpenNotification(context);

    }

    public static void onOneSignalOpenNotification(Context context) {
        // Fetched once and captured by the handler for every later opened notification.
        DAO dao = AppDatabase.getDb(context).get();
        OneSignal.setNotificationOpenedHandler(result -> {
            NotificationEntity notif = dao.getNotification(result.getNotification().getSentTime());
            Intent intent = new Intent(context, ActivitySplash.class);
            if (notif != null) {
                intent = ActivityDialogNotification.navigateBase(context, notif, true);
            }
            // Required because the activity may be started from a non-Activity Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    private static String getDeviceID(Context context) {
        String release = Build.VERSION.RELEASE;
        String deviceName = getDeviceName();
        String deviceSerial = getDeviceSerial(context);
        return "200 (2.0)" + " | " + release + " | " + deviceSerial + " | " + deviceName;
    }

    private static String getDeviceSerial(Context context) {
        String serial = Build.SERIAL;
        // Falls back to ANDROID_ID when SERIAL is null, blank or UNKNOWN; if that lookup throws,
        // the original serial is kept.
        if (serial == null || serial.trim().isEmpty() || serial.equals(Build.UNKNOWN)) {
            try {
                serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
        }
        return serial;
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // For example, manufacturer Foo with model Foo 3 gives Foo 3, while model Bar gives Foo
        // Bar.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

}
