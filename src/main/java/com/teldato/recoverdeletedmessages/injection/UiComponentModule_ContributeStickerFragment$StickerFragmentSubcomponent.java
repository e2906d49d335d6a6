/*
 * Dagger-Android subcomponent that injects StickerFragment. Its factory creates one injector for
 * each fragment instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.fragments.StickerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeStickerFragment$StickerFragmentSubcomponent extends 
    AndroidInjector<StickerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StickerFragment> {}
}
