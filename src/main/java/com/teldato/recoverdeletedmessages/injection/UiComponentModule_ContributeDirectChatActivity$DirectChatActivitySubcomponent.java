/*
 * Dagger-Android subcomponent that injects DirectChatActivity. Its factory creates one injector
 * per activity instance handed to it.
 */
package com.teldato.recoverdeletedmessages.injection;

import com.teldato.recoverdeletedmessages.ui.activities.DirectChatActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UiComponentModule_ContributeDirectChatActivity$DirectChatActivitySubcomponent extends 
    AndroidInjector<DirectChatActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DirectChatActivity> {}
}
