/*
 * Injects a FollowerFragment by taking one ViewModelProvider.Factory from its provider and handing
 * it to FollowFragment_MembersInjector.injectMViewModelFactory. This gives the subclass the same
 * field injection as its parent. create only wraps the provider, and the factory is fetched anew
 * on each injection.
 */
package com.valrario.tipsterpro.ui.follow;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerFragment_MembersInjector implements MembersInjector<FollowerFragment> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public FollowerFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<FollowerFragment> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new FollowerFragment_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FollowerFragment instance) {
        // Injection goes through the parent's static helper, so the field set here is the one
        // declared in FollowFragment.
        FollowFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }
}
