/*
 * Fills the injectable fields of a RegisterActivity from two providers: the view model factory
 * declared on the base activity and the fragment injector declared on RegisterActivity itself. The
 * constructor and the static create method only store the providers, and values are pulled from
 * them each time injectMembers runs.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    public RegisterActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    }

    public static MembersInjector<RegisterActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        return new RegisterActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // The base-class field is set first through the base activity's injector, then the
        // subclass field, and each provider is asked once per injected instance.
        AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
        injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    }

    public static void injectMFragmentInjector(RegisterActivity instance,
                                               DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // Writes the package-private field directly, which only works from the same package.
        instance.fragmentInjector = fragmentInjector;
    }
}
