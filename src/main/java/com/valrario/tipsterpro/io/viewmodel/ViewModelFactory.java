/*
 * Creates view models from an injected map of class keys to providers, bound through ViewModelKey
 * entries. create first looks up the exact class key, then falls back to the first key that is
 * assignable to the requested class.
 */
package com.valrario.tipsterpro.io.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        mCreators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings ("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = mCreators.get(modelClass);

        // in case exact class is not found, try to match the assignable from it
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : mCreators.entrySet()) {
                // Takes the first entry, in map iteration order, whose key is the requested class
                // or a subclass of it. For example, asking for ViewModel itself returns whichever
                // provider comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // no creator found for the given model class
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) creator.get();
        } catch (Exception e) {
            // Any exception from the provider is rethrown unchecked, with the original exception
            // as its cause.
            throw new RuntimeException(e);
        }
    }
}
