/*
 * Dagger members injector for SignInActivity that holds providers for the view-model factory and
 * the fragment injector. Each injectMembers call takes one value from each provider. It sets the
 * base class's factory through AbstractBaseActivity_MembersInjector, then the activity's own
 * fragmentInjector.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    public SignInActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    }

    public static MembersInjector<SignInActivity> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        return new SignInActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
    }

    public static void injectMFragmentInjector(SignInActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
        // This direct assignment relies on fragmentInjector having package access and this class
        // sharing its package.
        instance.fragmentInjector = mFragmentInjector;
    }

    public void injectMembers(SignInActivity instance) {
        AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, this.mViewModelFactoryProvider.get());
        // This has to happen before any fragment attaches, since supportFragmentInjector hands
        // this field to fragments that ask for injection.
        injectMFragmentInjector(instance, this.mFragmentInjectorProvider.get());
    }
}
