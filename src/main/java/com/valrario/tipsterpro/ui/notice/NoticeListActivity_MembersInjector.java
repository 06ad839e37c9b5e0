/*
 * Injects dependencies into NoticeListActivity. The constructor or create keeps a provider for the
 * view model factory and one for the fragment injector. injectMembers pulls a fresh value from
 * each and assigns the factory through the base activity's injector first, then sets
 * fragmentInjector directly. The static injectMFragmentInjector lets that field be set on its own.
 */
package com.valrario.tipsterpro.ui.notice;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public NoticeListActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<NoticeListActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new NoticeListActivity_MembersInjector(mViewModelFactoryProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    // The factory field lives on the base activity, so assigning it is delegated to the base
    // class's injector.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(NoticeListActivity instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.fragmentInjector = mFragmentInjector;
  }
}
