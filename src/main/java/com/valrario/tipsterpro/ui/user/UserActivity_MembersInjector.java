/*
 * Fills UserActivity's injected fields. injectMembers sets the view model factory through the
 * AbstractBaseActivity injector, then the fragment injector through injectMFragmentInjector,
 * reading one value from each provider per call. The static create and injectMFragmentInjector let
 * callers build the injector, or set that single field, without holding an instance of this class.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public UserActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new UserActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // The view model factory field is declared in AbstractBaseActivity, so it is assigned through
    // that class's own injector rather than here.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(
      UserActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    // A direct field write, which is why fragmentInjector in UserActivity must be visible within
    // the package rather than private.
    instance.fragmentInjector = mFragmentInjector;
  }
}
