/*
 * Declares the category query for PackCetogry rows; PackCategoryDao_Impl supplies its body.
 */
package com.teldato.recoverdeletedmessages.dataBase.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry;

import java.util.List;

@Dao
public abstract class PackCategoryDao extends BaseDao<PackCetogry> {
    /**
     * Returns every PackCetogry row whose categoryName equals the argument, as a list.
     */
    @Query("Select * from PackCetogry WHERE categoryName =:categoryName")
    public abstract List<PackCetogry> getListPackCetogry(String categoryName);
}
