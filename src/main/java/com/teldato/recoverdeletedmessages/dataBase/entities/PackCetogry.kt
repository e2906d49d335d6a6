/*
 * Room entity row. Inserting with an id of 0 lets Room generate the key, and mList is stored
 * through the database's StringListConverter.
 */
package com.teldato.recoverdeletedmessages.dataBase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PackCetogry(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val categoryName: String,
    val packName: String,
    val mList: List<String>
)
