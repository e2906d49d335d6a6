/*
 * Builds ViewModels for a ViewModelProvider from an injected map of model classes to providers.
 * create first looks up the requested class exactly, then falls back to a registered class
 * assignable to it. If nothing matches it throws IllegalArgumentException. The chosen provider's
 * get() supplies the returned instance, so reuse depends on that provider.
 */
package com.teldato.recoverdeletedmessages.injection.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelProviderFactory implements ViewModelProvider.Factory {

    public final Map<Class<UserViewModel>, Provider<UserViewModel>> creators;

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Inject
    public ViewModelProviderFactory(
            Map<Class<UserViewModel>, Provider<UserViewModel>> creators) {
        this.creators = creators;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact key wins. Otherwise the loop takes the first registered subtype of the
        // requested class in the map's iteration order. For example, a request for ViewModel
        // matches any registered entry.
        Provider<UserViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<UserViewModel>, Provider<UserViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Any exception thrown by the provider is rethrown wrapped in a RuntimeException.
        try {
            //noinspection unchecked
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
