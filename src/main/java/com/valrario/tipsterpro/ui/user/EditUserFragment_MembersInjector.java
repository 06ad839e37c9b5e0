/*
 * Sets the fragment's viewModelFactory field by calling get on the provider once per injectMembers
 * call.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFragment_MembersInjector implements MembersInjector<EditUserFragment> {
	private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

	public EditUserFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.mViewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<EditUserFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		return new EditUserFragment_MembersInjector(viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(EditUserFragment instance) {
		injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
	}

	/**
	 * Static, so the package-visible field can be set with a value obtained elsewhere.
	 */
	public static void injectMViewModelFactory(EditUserFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
