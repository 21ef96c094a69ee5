/*
 * One category name as a row of the category table; the name is the primary key, so each name is
 * stored once.
 */
package com.app.thenews.room.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category")
public class EntityCategory {

    @PrimaryKey
    @NonNull
    private String name;

    public EntityCategory(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
