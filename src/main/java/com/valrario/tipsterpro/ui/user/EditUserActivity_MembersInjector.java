/*
 * Fills an EditUserActivity's injected fields from two providers, calling get on each once per
 * injectMembers call. The view-model factory is written through the base activity's injector, and
 * the fragment injector is written directly here.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditUserActivity_MembersInjector implements MembersInjector<EditUserActivity> {
	private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
	private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

	public EditUserActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
		this.mViewModelFactoryProvider = viewModelFactoryProvider;
		this.mFragmentInjectorProvider = fragmentInjectorProvider;
	}

	public static MembersInjector<EditUserActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
		return new EditUserActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider);
	}

	@Override
	public void injectMembers(EditUserActivity instance) {
		// The view-model factory field belongs to the base activity, so its assignment is
		// delegated to AbstractBaseActivity_MembersInjector.
		AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, this.mViewModelFactoryProvider.get());
		injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
	}

	/**
	 * Static, so a caller that already holds a value can set the package-visible fragmentInjector
	 * field without a provider.
	 */
	public static void injectMFragmentInjector(EditUserActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
