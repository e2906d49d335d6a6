/*
 * Dagger factory for Retrofit. Each get() calls the module's provideRetrofit through the static
 * helper, which fails on a null result. This class caches nothing, so whether instances are reused
 * depends on the component's scoping.
 */
package com.teldato.recoverdeletedmessages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final RetrofitModule module;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
