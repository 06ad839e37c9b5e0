/*
 * Fills a FollowFragment's viewModelFactory from a provider, calling get() on every injectMembers
 * call. The create method works the same as the constructor.
 */
package com.valrario.tipsterpro.ui.follow;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {

    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public FollowFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        mViewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<FollowFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FollowFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FollowFragment instance) {
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    /**
     * This is a direct assignment, so viewModelFactory in FollowFragment must stay non-private.
     */
    public static void injectMViewModelFactory(FollowFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
