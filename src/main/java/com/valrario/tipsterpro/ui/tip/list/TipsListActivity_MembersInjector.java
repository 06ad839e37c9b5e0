/*
 * Fills the injectable fields of a TipsListActivity. injectMembers takes a view model factory and
 * a fragment injector from their providers. It writes the factory through the base-activity
 * injector and puts the fragment injector directly into fragmentInjector. Each call asks both
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipsListActivity_MembersInjector implements MembersInjector<TipsListActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public TipsListActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<TipsListActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new TipsListActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TipsListActivity instance) {
    // The base-class field is filled first, then this class's own field.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(
      TipsListActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // This direct write works only because fragmentInjector in TipsListActivity is not private.
    instance.fragmentInjector = fragmentInjector;
  }
}
