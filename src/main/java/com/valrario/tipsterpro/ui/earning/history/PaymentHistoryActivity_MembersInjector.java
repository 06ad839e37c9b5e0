/*
 * Fills the injectable fields of PaymentHistoryActivity: a view model factory, set through the
 * base activity's injector, and a dispatching injector for the activity's fragments. The providers
 * are stored at construction and queried only when injectMembers runs, so each injection pulls its
 * values from them at that moment.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PaymentHistoryActivity_MembersInjector implements MembersInjector<PaymentHistoryActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public PaymentHistoryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<PaymentHistoryActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new PaymentHistoryActivity_MembersInjector(
        mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  /**
   * Static, so the assignment can be made without an injector instance; it writes straight into
   * the activity's package-visible field.
   */
  public static void injectMFragmentInjector(
      PaymentHistoryActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }

  @Override
  public void injectMembers(PaymentHistoryActivity instance) {
    // The inherited field is filled first through the base class's injector, then this class's own
    // field.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }
}
