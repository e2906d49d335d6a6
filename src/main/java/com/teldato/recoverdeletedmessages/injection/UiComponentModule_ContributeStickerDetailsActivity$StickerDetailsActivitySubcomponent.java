/*
 * Dagger-Android subcomponent that injects StickerDetailsActivity. Its factory creates one
 * injector for each activity instance that is passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.StickerDetailsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeStickerDetailsActivity$StickerDetailsActivitySubcomponent extends 
    AndroidInjector<StickerDetailsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StickerDetailsActivity> {}
}
