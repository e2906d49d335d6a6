/*
 * Dagger-Android subcomponent that injects ReelsFragment. Its factory creates one injector for
 * each fragment instance passed in.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.fragments.ReelsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeReelsFragment$ReelsFragmentSubcomponent extends 
    AndroidInjector<ReelsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReelsFragment> {}
}
