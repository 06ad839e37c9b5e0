/*
 * Dagger members injector for SeeStatementActivity that fills two fields. The first is the base
 * class's view model factory, set through AbstractBaseActivity_MembersInjector; the second is the
 * fragment injector declared on this activity. injectMembers resolves both providers on each call,
 * so each activity instance gets whatever the providers return at that time.
 */
package com.valrario.tipsterpro.ui.statement;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SeeStatementActivity_MembersInjector implements MembersInjector<SeeStatementActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public SeeStatementActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(SeeStatementActivity instance) {
    // The base class field is set first, then this class's own field, following the class
    // hierarchy.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static MembersInjector<SeeStatementActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new SeeStatementActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  /**
   * Static setter used by injectMembers; it can also be called directly with an injector instance
   * already at hand.
   */
  public static void injectMFragmentInjector(
      SeeStatementActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
