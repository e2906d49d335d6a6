/*
 * Dagger-Android subcomponent that injects SwipeableVideoActivity. Its factory creates one
 * injector for each activity instance that is passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.SwipeableVideoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeSwipeableVideoActivity$SwipeableVideoActivitySubcomponent extends 
    AndroidInjector<SwipeableVideoActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SwipeableVideoActivity> {}
}
