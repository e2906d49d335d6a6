/*
 * A Room row for one silent window, built with the no-argument constructor and written through its
 * public fields, since only getters are declared here. The two times are plain strings and each
 * weekday is a separate boolean column, so a window covers any chosen set of days.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A silent time range, "HH:mm" to "HH:mm", and the weekdays it applies to, stored in the
 * SilentHours table.
 */
@Entity
public class SilentHours {

    /**
     * Stays 0 until Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Kept as text exactly as set; this class neither parses the times nor compares them.
     */
    public String time_from;
    public String time_to;
    /**
     * One column per day; any number of them may be true, including none.
     */
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;

    public int getId() {
        return id;
    }

    public String getTime_from() {
        return time_from;
    }

    public String getTime_to() {
        return time_to;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }
}
