/*
 * Dagger members injector that fills a NoticeListFragment's view model factory. The constructor or
 * create captures a provider. Each injectMembers call asks that provider for a factory and passes
 * it to the static injectMViewModelFactory, which component code can also call directly with a
 * factory it already holds.
 */
package com.valrario.tipsterpro.ui.notice;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for NoticeListFragment. It writes viewModelFactory directly, so that
 * field must not be private.
 */
public final class NoticeListFragment_MembersInjector
    implements MembersInjector<NoticeListFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NoticeListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NoticeListFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NoticeListFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {
    // get() runs on every injection, so each call may receive a different factory unless the
    // provider is scoped.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      NoticeListFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
