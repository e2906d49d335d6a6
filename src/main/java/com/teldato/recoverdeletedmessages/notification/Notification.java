package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Notification {

    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * The constructor leaves this null, so callers set it before insert; the DAO's ordering and
     * its 30-row trim depend on it.
     */
    public String timeStamp;
    public String title;
    public String body;
    public String pkgName;
    public int isGroup;
    public int isRead;

    public int isAlerted;

    public String posttime;
    public String postdate;

    /**
     * Room also reads rows through this constructor, matching parameters to columns by name. body
     * must be non-null because equals is called on it.
     */
    public Notification(String title, String body, String pkgName, int isGroup, String postdate, String posttime) {

        if (body.equals("This message was deleted")) {
            this.body = "One are more messages are deleted";
        } else {
            this.body = body;
        }

        this.postdate = postdate;

        this.title = title;
        this.pkgName = pkgName;
        this.isGroup = isGroup;

        this.isRead = 0;
        this.isAlerted = 0;

        this.posttime = posttime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setIsRead(int isRead) {
        this.isRead = isRead;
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

    public void setIsAlerted(int isAlerted) {
        this.isAlerted = isAlerted;
    }
}
