/*
 * Fills a FollowActivity's injected fields from two providers. injectMembers first sets the view
 * model factory declared on the base activity, using that class's injector, and then sets
 * fragmentInjector. Every injectMembers call asks each provider's get() again.
 */
package com.valrario.tipsterpro.ui.follow;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {

    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    public FollowActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                          Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        mViewModelFactoryProvider = viewModelFactoryProvider;
        mFragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Works the same as the constructor but returns the result typed as
     * MembersInjector<FollowActivity>.
     */
    public static MembersInjector<FollowActivity> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new FollowActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(FollowActivity instance) {
        AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
        injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    }

    /**
     * This is a direct field assignment, so it works only while fragmentInjector in FollowActivity
     * is not private.
     */
    public static void injectMFragmentInjector(FollowActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

}
