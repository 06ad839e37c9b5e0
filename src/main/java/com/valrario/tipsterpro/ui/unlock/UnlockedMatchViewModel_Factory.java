/*
 * Supplies UnlockedMatchViewModel instances through Dagger's Factory interface, and every get()
 * builds a new view model from the current Application and UnlockRepository providers. Because it
 * is in the same package, it can call the package-private @Inject constructor.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UnlockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockedMatchViewModel_Factory implements Factory<UnlockedMatchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnlockRepository> repositoryProvider;

  public UnlockedMatchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnlockRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UnlockedMatchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnlockRepository> repositoryProvider) {
    return new UnlockedMatchViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and leaves the stored
   * providers unused.
   */
  public static UnlockedMatchViewModel newUnlockedMatchViewModel(Application application,
      UnlockRepository repository) {
    return new UnlockedMatchViewModel(application, repository);
  }

  @Override
  public UnlockedMatchViewModel get() {
    return new UnlockedMatchViewModel(applicationProvider.get(), repositoryProvider.get());
  }
}
