/*
 * Holds one notification title with an int read flag, both set by the constructor and exposed
 * through getters.
 */
package com.teldato.recoverdeletedmessages.notification;

public class UnreadModel {

    public String title;
    public int isRead;

    public UnreadModel(String title, int isRead) {
        this.title = title;
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public int getIsRead() {
        return isRead;
    }
}
