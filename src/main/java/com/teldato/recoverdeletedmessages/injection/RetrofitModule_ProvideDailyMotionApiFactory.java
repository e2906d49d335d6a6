/*
 * Dagger factory that builds a ShortVideoApi. Each get() asks the Retrofit provider for an
 * instance and passes it to the module's provideDailyMotionApi through the static helper. Instance
 * and static paths share that one helper, so both apply the same null check.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.network.ShortVideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideDailyMotionApiFactory implements Factory<ShortVideoApi> {
  public final RetrofitModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideDailyMotionApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortVideoApi get() {
    return provideDailyMotionApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideDailyMotionApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideDailyMotionApiFactory(module, retrofitProvider);
  }

  public static ShortVideoApi provideDailyMotionApi(RetrofitModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyMotionApi(retrofit));
  }
}
