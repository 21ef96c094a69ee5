/*
 * Row of the listing table: a whole Listing turned into JSON with Gson, keyed by its id and
 * stamped with the time it was saved. original turns the JSON back into a Listing.
 */
package com.app.thenews.room.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.app.thenews.model.Listing;
import com.google.gson.Gson;

/**
 * A favorite listing, kept whole as JSON so its categories and author come back too.
 */
@Entity(tableName = "listing")
public class EntityListing {

    @PrimaryKey
    @NonNull
    public String id = "";
    public String json;
    public long saved_at;

    public static EntityListing entity(Listing listing) {
        EntityListing entity = new EntityListing();
        entity.id = listing.id;
        entity.json = new Gson().toJson(listing);
        // Milliseconds since the epoch; getAllListingByPage sorts on this field, newest first.
        entity.saved_at = System.currentTimeMillis();
        return entity;
    }

    public Listing original() {
        return new Gson().fromJson(json, Listing.class);
    }
}
