/*
 * Room DAO for the SelectedApps table, keyed in practice by the pname column: it inserts, deletes
 * by package, looks up one package, and lists rows live or as plain package names.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SelectedAppsDao {

    /**
     * With IGNORE, an insert that hits a conflict keeps the existing row and returns -1 instead of
     * a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(SelectedApps selectedApps);

    @Query("DELETE FROM SelectedApps WHERE pname=:package_name")
    void deleteByPackageName(String package_name);

    @Query("SELECT * FROM SelectedApps WHERE pname= :pkgname")
    SelectedApps getByPackage(String pkgname);

    @Query("SELECT * FROM SelectedApps")
    LiveData<List<SelectedApps>> getAllLive();

    @Query("SELECT pname FROM SelectedApps")
    List<String> getAllSelectedPackages();
}
