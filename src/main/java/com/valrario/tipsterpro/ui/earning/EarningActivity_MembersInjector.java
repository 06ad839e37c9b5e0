/*
 * Fills the activity's fields marked for injection. injectMembers first sets the base activity's
 * view-model factory through the base class injector, then the fragment injector, then this
 * class's own factory field. The static setters write the package-private fields directly, so
 * those fields cannot become private.
 */
package com.valrario.tipsterpro.ui.earning;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EarningActivity_MembersInjector
    implements MembersInjector<EarningActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public EarningActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<EarningActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new EarningActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EarningActivity instance) {
    // The factory provider's get is called twice, once for the base class field and once for the
    // activity's own field. Whether both fields hold the same object depends on the provider's
    // scope.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMFragmentInjector(
      EarningActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.fragmentInjector = mFragmentInjector;
  }

  public static void injectMViewModelFactory(
      EarningActivity instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
