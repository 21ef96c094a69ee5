package com.onesignal;

/**
 * Stand-in for the OneSignal SDK (no registry serves it): a notification and its sent time.
 */
public class OSNotification {

    private final long sentTime;

    public OSNotification(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getSentTime() {
        return sentTime;
    }
}
