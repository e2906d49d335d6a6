/*
 * Sets the view-model factory on a ShortFragment by direct field assignment, so that field must be
 * visible in this package.
 */
package com.teldato.recoverdeletedmessages.ui.fragments;

import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;

public final class ShortFragment_MembersInjector {
  public static void injectViewModelProviderFactory(ShortFragment instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
