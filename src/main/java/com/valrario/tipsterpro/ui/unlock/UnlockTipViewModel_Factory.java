/*
 * Supplies UnlockTipViewModel instances through Dagger's Factory interface, creating a new one on
 * every get() from the current Application and UnlockRepository providers. It sits in the view
 * model's package because that constructor is package-private.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UnlockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockTipViewModel_Factory implements Factory<UnlockTipViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnlockRepository> repositoryProvider;

  public UnlockTipViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnlockRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UnlockTipViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnlockRepository> repositoryProvider) {
    return new UnlockTipViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly from resolved arguments without touching the stored
   * providers.
   */
  public static UnlockTipViewModel newUnlockTipViewModel(Application application,
      UnlockRepository repository) {
    return new UnlockTipViewModel(application, repository);
  }

  @Override
  public UnlockTipViewModel get() {
    return new UnlockTipViewModel(applicationProvider.get(), repositoryProvider.get());
  }
}
