/*
 * Dagger members injector for NoticePagerDialogFragment. Each injectMembers call takes one factory
 * from the captured provider and writes it into the fragment's package-visible viewModelFactory
 * field through the static injectMViewModelFactory. Component code can also call that method with
 * a factory it already holds.
 */
package com.valrario.tipsterpro.ui.notice;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticePagerDialogFragment_MembersInjector
    implements MembersInjector<NoticePagerDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NoticePagerDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NoticePagerDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NoticePagerDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoticePagerDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      NoticePagerDialogFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
