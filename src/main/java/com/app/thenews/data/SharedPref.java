/*
 * Typed getters and setters over one private preferences file, holding the dark theme flag and the
 * article text size.
 */
package com.app.thenews.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static final String DARK_THEME = "key.DARK_THEME";
    private static final String TEXT_SIZE = "key.TEXT_SIZE";

    private SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        // False until it is first set, so the light theme is the default.
        return prefs.getBoolean(DARK_THEME, false);
    }

    public void setDarkTheme(boolean dark) {
        // apply writes in the background, but the new value can be read at once from this same
        // SharedPreferences.
        prefs.edit().putBoolean(DARK_THEME, dark).apply();
    }

    /**
     * Text size of the article content, in percent of the WebView's default.
     */
    public int getTextSize() {
        // 100 means the WebView's normal size.
        return prefs.getInt(TEXT_SIZE, 100);
    }

    public void setTextSize(int percent) {
        prefs.edit().putInt(TEXT_SIZE, percent).apply();
    }
}
