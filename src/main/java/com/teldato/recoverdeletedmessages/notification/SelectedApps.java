/*
 * A plain Room row: the constructor takes the name, package and flag, while the generated id is
 * the only column with a setter, and every field is public besides.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app the user chose to monitor, stored in the SelectedApps table.
 */
@Entity
public class SelectedApps {

    /**
     * Left at 0 by the constructor, which Room treats as unset on insert and replaces with the
     * next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String appname;
    public String pname;
    public boolean isAdded;

    public SelectedApps(String appname, String pname, boolean isAdded) {
        this.appname = appname;
        this.pname = pname;
        this.isAdded = isAdded;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppname() {
        return appname;
    }

    public String getPname() {
        return pname;
    }

    public boolean isAdded() {
        return isAdded;
    }
}
