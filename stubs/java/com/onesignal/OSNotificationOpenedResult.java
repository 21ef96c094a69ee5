package com.onesignal;

/**
 * Stand-in for the OneSignal SDK (no registry serves it): an opened notification.
 */
public class OSNotificationOpenedResult {

    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
