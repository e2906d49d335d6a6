/*
 * Dagger-Android subcomponent that injects TutorialActivity. Its factory creates one injector for
 * each activity instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeTutorialActivity$TutorialActivitySubcomponent extends 
    AndroidInjector<TutorialActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
}
