/*
 * Builds UserRepository objects for dependency injection: the three providers given to create or
 * to the constructor are kept, and each get call makes a new repository through newInstance and
 * then fills in its context, short video API and pack category DAO from those providers.
 */
package com.teldato.recoverdeletedmessages.ui.repositories;

import android.content.Context;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.network.ShortVideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Each provider is asked again on every get call, so whether two repositories share a context,
   * API or DAO depends only on how these providers are scoped.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ShortVideoApi> shortVideoApiProvider;

  public final Provider<PackCategoryDao> packCategoryDaoProvider;

  public UserRepository_Factory(Provider<Context> contextProvider,
      Provider<ShortVideoApi> shortVideoApiProvider, Provider<PackCategoryDao> packCategoryDaoProvider) {
    this.contextProvider = contextProvider;
    this.shortVideoApiProvider = shortVideoApiProvider;
    this.packCategoryDaoProvider = packCategoryDaoProvider;
  }

  @Override
  public UserRepository get() {
    // UserRepository has only a no-arg constructor, so its three dependencies are set as members
    // after it is built.
    UserRepository instance = newInstance();
    instance.setContext(contextProvider.get());
    instance.setShortVideoApi(shortVideoApiProvider.get());
    instance.setPackCategoryDao(packCategoryDaoProvider.get());
    return instance;
  }

  public static UserRepository_Factory create(Provider<Context> contextProvider,
      Provider<ShortVideoApi> shortVideoApiProvider, Provider<PackCategoryDao> packCategoryDaoProvider) {
    return new UserRepository_Factory(contextProvider, shortVideoApiProvider, packCategoryDaoProvider);
  }

  /**
   * Returns a repository with none of its dependencies set; a caller that uses this directly must
   * call the three setters itself, as get does.
   */
  public static UserRepository newInstance() {
    return new UserRepository();
  }
}
