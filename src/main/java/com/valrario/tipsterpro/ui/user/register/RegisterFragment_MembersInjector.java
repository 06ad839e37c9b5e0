/*
 * Sets the one injectable field of RegisterFragment, its view model factory, from a provider that
 * the constructor and create only store.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public RegisterFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<RegisterFragment> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new RegisterFragment_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RegisterFragment instance) {
        // A value is requested from the provider on every injectMembers call and written straight
        // into the package-private field, so this class must stay in the fragment's package.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(RegisterFragment instance,
                                               ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
