/*
 * Sets the fragment's viewModelFactory field from a Provider. Each injectMembers call gets a
 * factory from the provider and writes it through the static helper.
 */
package com.valrario.tipsterpro.ui.statement;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeStatementFragment_MembersInjector
        implements MembersInjector<SeeStatementFragment> {

    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public SeeStatementFragment_MembersInjector(Provider<ViewModelProvider.Factory> pViewModelFactoryProvider) {
        mViewModelFactoryProvider = pViewModelFactoryProvider;
    }

    public static MembersInjector<SeeStatementFragment> create(Provider<ViewModelProvider.Factory> pViewModelFactoryProvider) {
        return new SeeStatementFragment_MembersInjector(pViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SeeStatementFragment pInstance) {
        // The provider is queried on every injection, so each fragment instance gets whatever the
        // provider returns at that time.
        injectMViewModelFactory(pInstance, mViewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, which works because the field has package access in the same
     * package.
     */
    public static void injectMViewModelFactory(SeeStatementFragment pInstance,
            ViewModelProvider.Factory pViewModelFactory) {
        pInstance.viewModelFactory = pViewModelFactory;
    }
}
