/*
 * Row shape for per-conversation message queries, holding the body, post date and post time.
 * isTimeStamp is not a column and is set by callers.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Ignore;

public class MessageModel {

    public boolean isTimeStamp;
    public String body;
    public String posttime;
    public String postdate;

    public MessageModel(String body, String postdate, String posttime) {
        this.body = body;
        this.posttime = posttime;
        this.postdate = postdate;
    }

    @Ignore
    public MessageModel(String body, String posttime) {
        this.body = body;
        this.posttime = posttime;
    }

    public String getBody() {
        return body;
    }


    public String getPosttime() {
        return posttime;
    }

    public String getPostdate() {
        return postdate;
    }

    public boolean isTimeStamp() {
        return isTimeStamp;
    }

    public void setTimeStamp(boolean timeStamp) {
        isTimeStamp = timeStamp;
    }
}
