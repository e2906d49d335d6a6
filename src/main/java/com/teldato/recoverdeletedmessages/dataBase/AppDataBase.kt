/*
 * Defines the Room database that stores PackCetogry rows, with list columns converted by
 * StringListConverter. It shares a single instance, which both getDb and RoomModule return for DAO
 * access.
 */
package com.teldato.recoverdeletedmessages.dataBase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.dataBase.converters.StringListConverter
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry

@Database(entities = [PackCetogry::class], version = 1)
@TypeConverters(value = [StringListConverter::class])
abstract class AppDataBase : RoomDatabase() {
    abstract fun getPackCategoryDao(): PackCategoryDao
    companion object {
        /**
         * Built once, on first read, so BaseApplication.instance must already be set by then. The
         * destructive fallback drops and recreates the tables, losing all rows, when the version
         * changes without a migration.
         */
        val database: AppDataBase by lazy {
            Room.databaseBuilder(BaseApplication.instance, AppDataBase::class.java, "database_name")
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build()
        }

        fun getDb(): AppDataBase {
            return database
        }
    }
}
