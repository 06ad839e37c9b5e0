/*
 * Dagger members injector for ForgotPasswordActivity with two providers: one for the base class's
 * view-model factory and one for the fragment dispatching injector. injectMembers resolves each
 * provider once per call. The base field is written through AbstractBaseActivity_MembersInjector,
 * and the activity's own fragmentInjector through injectMFragmentInjector. The activity calls
 * AndroidInjection.inject before super.onCreate, so both fields are set before restored fragments
 * ask supportFragmentInjector for injection.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the base class's view model factory first, then this class's fragment injector.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    public ForgotPasswordActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    }

    public static MembersInjector<ForgotPasswordActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        return new ForgotPasswordActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
        injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    }

    public static void injectMFragmentInjector(ForgotPasswordActivity instance,
                                               DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // fragmentInjector is package-private in the activity, which lets this static method in
        // the same package assign it.
        instance.fragmentInjector = fragmentInjector;
    }
}
