/*
 * Sets the view-model factory on a ReelsFragment by direct field assignment, so that field must be
 * visible in this package.
 */
package com.teldato.recoverdeletedmessages.ui.fragments;

import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;

public final class ReelsFragment_MembersInjector {
  public static void injectViewModelProviderFactory(ReelsFragment instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
