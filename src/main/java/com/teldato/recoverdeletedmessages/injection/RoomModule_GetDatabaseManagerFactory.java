/*
 * Dagger factory for AppDataBase. Each get() delegates to the module's getDatabaseManager through
 * the static helper, which rejects a null result. No instance is kept here, so any reuse depends
 * on the component's scoping.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.dataBase.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_GetDatabaseManagerFactory implements Factory<AppDataBase> {
  public final RoomModule module;

  public RoomModule_GetDatabaseManagerFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public AppDataBase get() {
    return getDatabaseManager(module);
  }

  public static RoomModule_GetDatabaseManagerFactory create(RoomModule module) {
    return new RoomModule_GetDatabaseManagerFactory(module);
  }

  public static AppDataBase getDatabaseManager(RoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseManager());
  }
}
