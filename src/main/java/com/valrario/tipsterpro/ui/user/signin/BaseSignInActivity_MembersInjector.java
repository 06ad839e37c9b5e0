/*
 * Dagger members injector for BaseSignInActivity that holds providers for the view-model factory
 * and the sign-in view model. On each injectMembers call it takes one value from each provider.
 * The base class's factory is set through AbstractBaseActivity_MembersInjector before the
 * activity's own viewModel field.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.arch.lifecycle.ViewModelProvider;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignInActivity_MembersInjector implements MembersInjector<BaseSignInActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
    private final Provider<BaseSignInViewModel> mBaseSignInViewModelProvider;

    public BaseSignInActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<BaseSignInViewModel> mBaseSignInViewModelProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.mBaseSignInViewModelProvider = mBaseSignInViewModelProvider;
    }

    public static MembersInjector<BaseSignInActivity> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<BaseSignInViewModel> mBaseSignInViewModelProvider) {
        return new BaseSignInActivity_MembersInjector(mViewModelFactoryProvider, mBaseSignInViewModelProvider);
    }

    public static void injectMBaseSignInViewModel(BaseSignInActivity instance, BaseSignInViewModel mBaseSignInViewModel) {
        // This direct assignment relies on viewModel having package access and this class sharing
        // its package.
        instance.viewModel = mBaseSignInViewModel;
    }

    public void injectMembers(BaseSignInActivity instance) {
        // get() is called on every injection, so each injected activity asks the providers afresh.
        AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, this.mViewModelFactoryProvider.get());
        injectMBaseSignInViewModel(instance, this.mBaseSignInViewModelProvider.get());
    }
}
