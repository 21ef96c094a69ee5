/*
 * Holds the app's fixed settings as static constants in nested classes, read directly without
 * creating any instance.
 */
package com.app.thenews;

/**
 * App settings. The content API is the stand-in server on this machine's loopback (see README).
 */
public class AppConfig {

    /**
     * The nested classes only group names; nothing in them is built or changed at runtime.
     */
    public static class general {
        // Must end in "/": API's endpoint paths resolve under it.
        public static final String api_url = "http://127.0.0.1:8787/";
        public static final String blogger_url = "https://blog.example.com";
        public static final String access_key = "thenews-local-key";
        /**
         * A boxed Integer that is never null, so unboxing it in arithmetic behaves like an int.
         */
        public static final Integer listing_pagination_count = 10;
        public static final boolean enable_header_for_category = true;
    }

    public static class notification {
        public static final String notif_one_signal_appid = "00000000-0000-0000-0000-000000000000";
    }
}
