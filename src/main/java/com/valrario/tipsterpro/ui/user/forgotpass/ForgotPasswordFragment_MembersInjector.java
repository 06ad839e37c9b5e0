/*
 * Dagger members injector for ForgotPasswordFragment; create and the constructor only store the
 * factory provider, and injectMembers passes one resolved value to injectMViewModelFactory. That
 * static method writes the fragment's package-private viewModelFactory field. The fragment reads
 * that field in onCreate, so injection has to happen earlier, as onAttach arranges.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's view model factory. The provider is read again on every injectMembers call.
 */
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public ForgotPasswordFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<ForgotPasswordFragment> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new ForgotPasswordFragment_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordFragment instance) {
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(ForgotPasswordFragment instance,
                                               ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
