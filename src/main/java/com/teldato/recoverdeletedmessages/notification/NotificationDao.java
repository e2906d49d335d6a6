/*
 * Room queries over the notification table: LiveData reads that re-run when the table changes,
 * flag updates by id and by conversation, an insert that returns the new row id, and a trim to the
 * newest 30 rows.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDao {

    @Query("SELECT * FROM notification")
    LiveData<List<Notification>> getAll();

    /**
     * Keeps the 30 rows with the greatest timeStamp text; with 45 rows, the 15 lowest are deleted.
     */
    @Query("DELETE FROM notification WHERE id NOT IN (SELECT id FROM notification ORDER BY timeStamp DESC LIMIT 30)")
    void deleteMoreThen30Records();

    @Query("SELECT id,body,posttime,postdate FROM notification WHERE title = :title AND pkgName = :package_name order by timeStamp DESC")
    LiveData<List<MessageModel>> findMsgsByPackageNameAndTitleDate(String title, String package_name);

    @Query("UPDATE notification SET isRead = '1' WHERE pkgName = :package_name AND title = :title")
    void updateisRead(String package_name, String title);

    /**
     * GROUP BY title yields one row per conversation title within the package.
     */
    @Query("SELECT title,pkgName FROM notification WHERE pkgName = :package_name GROUP BY title order by timeStamp DESC")
    LiveData<List<UnreadModel>> findUsersByPackageName(String package_name);

    /**
     * There is no WHERE clause, so every row is marked alerted.
     */
    @Query("UPDATE notification SET isAlerted = '1' ")
    void updateisAlter();

    /**
     * Filters on pkgName, title and body only; arguments bind to the query by parameter name, not
     * by position.
     */
    @Query("SELECT * FROM notification WHERE title = :title AND body = :body AND pkgName = :pkgName")
    List<Notification> isMessageAlreadyExistList(String pkgName, String title, String body, int isGroup, String postDate);

    @Insert
    long insert(Notification notification);

    @Query("UPDATE notification SET isAlerted = '0', isRead = '1' WHERE id = :id")
    void updateisReadById(int id);

    @Query("UPDATE notification SET isAlerted = '1', isRead = '1' WHERE id = :id")
    void updateisAlterById(int id);

    @Query("DELETE FROM notification WHERE pkgName = :name AND title = :title")
    void deleteMsgsByPackageNameAndTitle(String name, String title);

    @Insert
    void insertNavNotification(NavNotification notification);
}
