/*
 * Declares the singleton-scoped Dagger root component that injects BaseApplication, drawing on the
 * Android injection, app, Retrofit and Room modules. Its builder must be given the Application
 * instance through application() before build(), which puts that instance into the graph.
 */
package com.teldato.recoverdeletedmessages.injection;

import android.app.Application;

import com.teldato.recoverdeletedmessages.BaseApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AndroidInjectionModule.class,AppModule.class, RetrofitModule.class,
        RoomModule.class})

public interface AppComponent extends AndroidInjector<BaseApplication> {

  @Override
  void inject(BaseApplication instance);

  @Component.Builder
  interface Builder {

    @BindsInstance
    AppComponent.Builder application(Application application);

    AppComponent build();
  }
}
