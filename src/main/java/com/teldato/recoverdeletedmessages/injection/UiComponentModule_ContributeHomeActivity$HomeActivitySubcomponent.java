/*
 * Dagger-Android subcomponent that injects HomeActivity. Its factory creates one injector for each
 * activity instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeHomeActivity$HomeActivitySubcomponent extends 
    AndroidInjector<HomeActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeActivity> {}
}
