/*
 * Dagger module that provides the shared AppDataBase and its PackCategoryDao as singletons. The
 * database is the companion's lazy instance, so injected and directly fetched databases are the
 * same object.
 */
package com.teldato.recoverdeletedmessages.injection

import com.teldato.recoverdeletedmessages.dataBase.AppDataBase
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {
    @Singleton
    @Provides
    fun getDatabaseManager(): AppDataBase {
        return AppDataBase.getDb()
    }
    @Singleton
    @Provides
    fun getPackCategoryDao(db: AppDataBase): PackCategoryDao {
        return db.getPackCategoryDao()
    }

}
