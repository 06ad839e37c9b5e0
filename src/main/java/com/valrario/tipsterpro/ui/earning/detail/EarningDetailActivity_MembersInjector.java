/*
 * Fills an EarningDetailActivity's injected fields from two Providers each time injectMembers is
 * called. The view-model factory goes in through the base activity's static injector helper, and
 * the fragment injector is then written straight into the activity's fragmentInjector field. Each
 * Provider is asked for a value once per injectMembers call.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EarningDetailActivity_MembersInjector implements MembersInjector<EarningDetailActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public EarningDetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  /**
   * Static factory that just wraps the two Providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<EarningDetailActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new EarningDetailActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EarningDetailActivity instance) {
    // The field declared on the base activity is filled by that class's own helper, so this
    // injector does not repeat its logic.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector; it assigns the field
   * directly, so fragmentInjector has to be visible from this package.
   */
  public static void injectMFragmentInjector(EarningDetailActivity instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.fragmentInjector = mFragmentInjector;
  }
}
