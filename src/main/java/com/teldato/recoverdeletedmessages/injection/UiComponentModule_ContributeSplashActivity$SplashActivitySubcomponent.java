/*
 * Dagger-Android subcomponent that injects SplashActivity. Its factory creates one injector for
 * each activity instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeSplashActivity$SplashActivitySubcomponent extends 
    AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}
