/*
 * Dagger-Android subcomponent that injects StickerListActivity. Its factory creates one injector
 * for each activity instance that is passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.StickerListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeStickerListActivity$StickerListActivitySubcomponent extends 
    AndroidInjector<StickerListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StickerListActivity> {}
}
