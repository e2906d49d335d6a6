/*
 * Stores the given ViewModelProviderFactory in a SwipeableVideoActivity's viewModelProviderFactory
 * field by plain assignment, replacing any earlier value.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;

public final class SwipeableVideoActivity_MembersInjector {
    public static void injectViewModelProviderFactory(SwipeableVideoActivity instance,
            ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
