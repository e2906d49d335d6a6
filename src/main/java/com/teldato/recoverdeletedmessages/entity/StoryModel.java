package com.teldato.recoverdeletedmessages.entity;

import android.net.Uri;

/**
 * One WhatsApp status file: its label, its file Uri, its absolute path and its file name.
 */
public class StoryModel {
    public String name;
    public Uri uri;
    public String path;
    public String filename;

    public StoryModel() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
