/*
 * Room DAO that declares no queries of its own and inherits BaseDao operations typed to Object.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Dao;

import com.teldato.recoverdeletedmessages.dataBase.dao.BaseDao;

@Dao
public abstract class DeletedFilesDao extends BaseDao<Object> {

}
