/*
 * Dagger members injector for ShopActivity, holding a single view-model factory provider that
 * create or the constructor supplies. injectMembers writes the factory first through
 * AbstractBaseActivity_MembersInjector, then through injectMViewModelFactory here, which assigns
 * instance.viewModelFactory directly.
 */
package com.valrario.tipsterpro.ui.shop;

import android.arch.lifecycle.ViewModelProvider;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base activity's view model factory, then ShopActivity's own one, from two get() calls.
 */
public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ShopActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ShopActivity> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ShopActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // A second get() call, so this field holds the same factory as the one set just above only
    // when the provider returns the same instance each time.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ShopActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
