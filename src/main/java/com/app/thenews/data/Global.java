/*
 * Does one-time app setup and holds shared state. The constructor starts Firebase Analytics and
 * Remote Config, applies the saved theme, then initialises ads and notifications, in that order.
 * It also keeps a single pending notification in memory. It converts category names to and from
 * EntityCategory rows through DataApp.dao().
 */
package com.app.thenews.data;

import android.content.Context;

import com.app.thenews.advertise.AdNetworkHelper;
import com.app.thenews.notification.NotificationHelper;
import com.app.thenews.room.table.EntityCategory;
import com.app.thenews.room.table.NotificationEntity;
import com.app.thenews.utils.Tools;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;

public class Global {

    private Context context;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    private NotificationEntity notification;

    /**
     * DataApp.pref() must already work here because the theme flag is read during construction.
     */
    public Global(Context context) {
        this.context = context;
        initFirebase();
        initRemoteConfig();
        Tools.applyTheme(DataApp.pref().isDarkTheme());
        AdNetworkHelper.init(context);
        NotificationHelper.init(context);
    }

    private void initFirebase() {
        FirebaseAnalytics.getInstance(context);
    }

    /**
     * Held only in memory: null until set, and gone with this object.
     */
    public NotificationEntity getNotification() {
        return notification;
    }

    public void setNotification(NotificationEntity notification) {
        this.notification = notification;
    }

    /**
     * Names come back in whatever order the dao returns the rows; an empty table yields an empty
     * list.
     */
    public List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        List<EntityCategory> res = DataApp.dao().getAllCategories();
        for (EntityCategory entity : res) {
            categories.add(entity.getName());
        }
        return categories;
    }

    /**
     * Replaces the stored set rather than merging it. All rows are deleted before the new ones are
     * inserted, so an empty list clears every category and duplicates are passed through as given.
     */
    public void saveCategories(List<String> categories) {
        List<EntityCategory> list = new ArrayList<>();
        for (String category : categories) {
            list.add(new EntityCategory(category));
        }

        DataApp.dao().deleteAllCategories();
        DataApp.dao().insertAllCategories(list);
    }

    private void initRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

}
