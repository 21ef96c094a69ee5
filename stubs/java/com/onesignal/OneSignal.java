package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal SDK (no registry serves it): with no push service the settings go
 * nowhere, but the opened handler is kept, so that an opened notification can be handed to it as
 * the push service would (notificationOpened).
 */
public class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static OSNotificationOpenedHandler openedHandler;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setExternalUserId(String externalUserId) {
    }

    public static void sendTag(String key, String value) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /**
     * What the push service does when the user opens a notification.
     */
    public static void notificationOpened(OSNotification notification) {
        if (openedHandler != null) openedHandler.notificationOpened(new OSNotificationOpenedResult(notification));
    }
}
