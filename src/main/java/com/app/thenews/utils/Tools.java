/*
 * Small static helpers used across screens: switching night mode, formatting API dates, loading an
 * image URL with Glide, and checking for an active network.
 */
package com.app.thenews.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    public static void applyTheme(boolean dark) {
        // Sets the night mode for the whole process, not just one screen.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Formats a content API date (ISO 8601 with an offset, e.g. 2026-11-30T08:15:00.000+07:00) in
     * the device's locale and time zone. dateOnly is true for the list rows, which show the date
     * alone; false adds the time, as on the detail screen. A date that can't be read is returned
     * as it came.
     */
    public static String getDateTime(String date, boolean dateOnly) {
        try {
            // A new SimpleDateFormat is made on each call because the class is not thread-safe;
            // the XXX pattern reads offsets such as +07:00 or Z, so 08:15 at +07:00 is read as
            // 01:15 UTC before local formatting.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(date);
            // MEDIUM date alone for dateOnly; otherwise MEDIUM date plus SHORT time, both in the
            // default locale and time zone.
            DateFormat format = dateOnly ? DateFormat.getDateInstance(DateFormat.MEDIUM)
                    : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            return format.format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    public static void displayImage(Context ctx, ImageView img, String url) {
        Glide.with(ctx).load(url).into(img);
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
