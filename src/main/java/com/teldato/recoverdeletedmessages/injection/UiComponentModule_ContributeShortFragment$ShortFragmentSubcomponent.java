/*
 * Dagger-Android subcomponent that injects ShortFragment. Its factory creates one injector for
 * each fragment instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.fragments.ShortFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeShortFragment$ShortFragmentSubcomponent extends 
    AndroidInjector<ShortFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShortFragment> {}
}
