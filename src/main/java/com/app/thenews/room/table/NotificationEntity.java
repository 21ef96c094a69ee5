/*
 * Room row for one received notification. It is also Serializable, so the whole object can travel
 * as an intent extra.
 */
package com.app.thenews.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A received push notification. sent_time is OneSignal's sent time, by which an opened
 * notification is found; date is when it was sent, in the content API's date format.
 */
@Entity(tableName = "notification")
public class NotificationEntity implements Serializable {

    /**
     * autoGenerate: a new row left with id 0 gets the next id when it is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String content;
    public String image;
    public String link;
    public String date;
    public long sent_time;
}
