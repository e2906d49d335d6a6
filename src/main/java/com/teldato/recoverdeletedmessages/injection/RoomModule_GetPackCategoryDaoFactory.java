/*
 * Dagger factory for PackCategoryDao. It obtains the database from the injected AppDataBase
 * provider and hands it to the module's getPackCategoryDao. A null DAO from the module is rejected
 * with an exception.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.dataBase.AppDataBase;
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_GetPackCategoryDaoFactory implements Factory<PackCategoryDao> {
  public final RoomModule module;

  public final Provider<AppDataBase> dbProvider;

  public RoomModule_GetPackCategoryDaoFactory(RoomModule module, Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PackCategoryDao get() {
    // The database is fetched on every get(), so how often it is built follows the scoping of that
    // provider's binding.
    return getPackCategoryDao(module, dbProvider.get());
  }

  public static RoomModule_GetPackCategoryDaoFactory create(RoomModule module,
      Provider<AppDataBase> dbProvider) {
    return new RoomModule_GetPackCategoryDaoFactory(module, dbProvider);
  }

  public static PackCategoryDao getPackCategoryDao(RoomModule instance, AppDataBase db) {
    return Preconditions.checkNotNullFromProvides(instance.getPackCategoryDao(db));
  }
}
