/*
 * Room database holding the category, listing and notification tables, with get exposing the one
 * DAO over them. getDb builds a new instance on every call, so DataApp calls it once and keeps the
 * DAO.
 */
package com.app.thenews.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.thenews.room.table.EntityCategory;
import com.app.thenews.room.table.EntityListing;
import com.app.thenews.room.table.NotificationEntity;

/**
 * Version 1 with no migrations given and no schema export.
 */
@Database(entities = {EntityCategory.class, EntityListing.class, NotificationEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DAO get();

    /**
     * Main-thread queries are allowed: FragmentListing reads favorites on the main thread.
     */
    public static AppDatabase getDb(Context context) {
        // The application context is used so the database never keeps a reference to an activity.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "the_news.db")
                .allowMainThreadQueries()
                .build();
    }
}
