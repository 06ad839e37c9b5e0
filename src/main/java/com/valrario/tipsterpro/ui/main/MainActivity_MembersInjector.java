/*
 * Sets MainActivity's injected fields from two providers, each read with get() on every
 * injectMembers call. The view model factory is handed to the base class's injector, and the
 * fragment injector is assigned straight to the package-private fragmentInjector field. The static
 * create method builds an instance from the two providers, and injectMFragmentInjector can set the
 * field on its own.
 */
package com.valrario.tipsterpro.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new MainActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    // The direct write needs fragmentInjector to be visible in this package.
    instance.fragmentInjector = mFragmentInjector;
  }
}
