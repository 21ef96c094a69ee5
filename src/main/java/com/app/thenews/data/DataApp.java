/*
 * Application subclass that builds the app's single DAO, preferences and Global once at startup
 * and hands them out through static getters, so callers need no Context.
 */
package com.app.thenews.data;

import android.app.Application;

import com.app.thenews.room.AppDatabase;
import com.app.thenews.room.DAO;

public class DataApp extends Application {

    private static DAO dao;
    private static SharedPref pref;
    private static Global global;

    @Override
    public void onCreate() {
        super.onCreate();
        // Global's constructor reads the preferences, so they come first.
        dao = AppDatabase.getDb(this).get();
        pref = new SharedPref(this);
        global = new Global(this);
    }

    /**
     * These getters return null until onCreate has run.
     */
    public static DAO dao() {
        return dao;
    }

    public static SharedPref pref() {
        return pref;
    }

    public static Global global() {
        return global;
    }
}
