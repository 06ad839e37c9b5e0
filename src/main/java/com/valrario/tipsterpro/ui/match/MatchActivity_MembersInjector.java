/*
 * Fills a MatchActivity's injected fields from two providers: a ViewModel factory and a fragment
 * injector. The constructor and create only store the providers. Values are fetched each time
 * injectMembers runs, and the factory provider is asked twice per call, once for the base
 * activity's field and once for MatchActivity's own.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public MatchActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<MatchActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new MatchActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  public static void injectMFragmentInjector(
      MatchActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    // Writes the field directly, so fragmentInjector must stay visible to this package.
    instance.fragmentInjector = mFragmentInjector;
  }

  public static void injectMViewModelFactory(
      MatchActivity instance, ViewModelProvider.Factory mViewModelFactory2) {
    instance.viewModelFactory = mViewModelFactory2;
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    // The inherited base-activity field is set first. The provider is queried again below for the
    // activity's own field, so the two fields get whatever separate get() calls return.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
