/*
 * Room queries for three tables. The category list is cleared and saved again as a whole; favorite
 * listings are inserted, looked up, deleted, paged and counted by id; notifications are stored,
 * deleted by id and found by sent time. Every call is synchronous and returns its result directly.
 */
package com.app.thenews.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.thenews.room.table.EntityCategory;
import com.app.thenews.room.table.EntityListing;
import com.app.thenews.room.table.NotificationEntity;

import java.util.List;

@Dao
public interface DAO {

    /**
     * REPLACE overwrites a category with the same name, so duplicate names in one list end up as
     * one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllCategories(List<EntityCategory> categories);

    @Query("DELETE FROM category")
    void deleteAllCategories();

    /**
     * rowid follows insertion order, so the categories come back in the order they were saved.
     */
    @Query("SELECT * FROM category ORDER BY rowid")
    List<EntityCategory> getAllCategories();

    /**
     * REPLACE means saving a listing that is already a favorite refreshes its JSON and saved_at
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListing(EntityListing listing);

    @Query("DELETE FROM listing WHERE id = :id")
    void deleteListing(String id);

    /**
     * Returns null when the listing is not a favorite; callers use that null to tell the favorite
     * state.
     */
    @Query("SELECT * FROM listing WHERE id = :id")
    EntityListing getListing(String id);

    /**
     * Newest favorite first.
     */
    @Query("SELECT * FROM listing ORDER BY saved_at DESC LIMIT :limit OFFSET :offset")
    List<EntityListing> getAllListingByPage(int limit, int offset);

    /**
     * Counts every favorite row.
     */
    @Query("SELECT COUNT(id) FROM listing")
    Integer getListingCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotification(NotificationEntity notification);

    @Query("DELETE FROM notification WHERE id = :id")
    void deleteNotification(long id);

    /**
     * When several rows share a sent time, LIMIT 1 returns just one of them; returns null when
     * none matches.
     */
    @Query("SELECT * FROM notification WHERE sent_time = :sentTime LIMIT 1")
    NotificationEntity getNotification(long sentTime);
}
