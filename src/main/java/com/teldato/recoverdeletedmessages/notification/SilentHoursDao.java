/*
 * Room DAO that returns, for each weekday, the SilentHoursModel rows whose column for that day
 * holds 1. A row flagged for several days appears in each of those lists.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SilentHoursDao {
    /**
     * Only the stored value 1 matches; for example, a row with Monday 1 and Friday 1 is returned
     * by both silentHoursOnMonday and silentHoursOnFriday, while 0 or NULL leaves it out.
     */
    @Query("SELECT * FROM SilentHoursModel WHERE Monday = 1")
    List<SilentHoursModel> silentHoursOnMonday();

    @Query("SELECT * FROM SilentHoursModel WHERE Tuesday = 1")
    List<SilentHoursModel> silentHoursOnTuesday();

    @Query("SELECT * FROM SilentHoursModel WHERE Wednesday = 1")
    List<SilentHoursModel> silentHoursOnWednesday();

    @Query("SELECT * FROM SilentHoursModel WHERE Thursday = 1")
    List<SilentHoursModel> silentHoursOnThursday();

    @Query("SELECT * FROM SilentHoursModel WHERE Friday = 1")
    List<SilentHoursModel> silentHoursOnFriday();

    @Query("SELECT * FROM SilentHoursModel WHERE Saturday = 1")
    List<SilentHoursModel> silentHoursOnSaturday();

    @Query("SELECT * FROM SilentHoursModel WHERE Sunday = 1")
    List<SilentHoursModel> silentHoursOnSunday();
}
