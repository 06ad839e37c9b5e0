/*
 * Dagger members injector for SignInFragment: each injectMembers call takes a factory from its
 * provider and assigns it to viewModelFactory.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public SignInFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<SignInFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new SignInFragment_MembersInjector(mViewModelFactoryProvider);
    }

    public static void injectMViewModelFactory(SignInFragment instance, ViewModelProvider.Factory mViewModelFactory) {
        // This direct assignment relies on viewModelFactory having package access. It must happen
        // before onCreate, which passes the factory to ViewModelProviders.
        instance.viewModelFactory = mViewModelFactory;
    }

    public void injectMembers(SignInFragment instance) {
        injectMViewModelFactory(instance, this.mViewModelFactoryProvider.get());
    }
}
