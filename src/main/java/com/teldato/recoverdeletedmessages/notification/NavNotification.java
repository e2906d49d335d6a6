/*
 * Room entity table with the same columns as Notification but only getters. Room builds it through
 * the default constructor and public fields, and NotificationDao.insertNavNotification inserts it.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NavNotification {

    /**
     * An id of 0 on insert lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * timeStamp is stored as text, so any ordering on it compares strings.
     */
    public String timeStamp;
    public String title;
    public String body;
    public String pkgName;
    public int isGroup;
    public int isRead;
    public String posttime;
    public String postdate;
    public int isAlerted;


    public String getTimeStamp() {
        return timeStamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getPosttime() {
        return posttime;
    }

    public String getPostdate() {
        return postdate;
    }

    public int getIsAlerted() {
        return isAlerted;
    }
}
