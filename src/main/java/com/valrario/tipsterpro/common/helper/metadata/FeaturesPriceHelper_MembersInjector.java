/*
 * Assigns an UnlockRepository to FeaturesPriceHelper's package-visible field. The provider given
 * at construction is asked for an instance on each injectMembers call, and injectMUnlockRepository
 * does the plain field write, which works because both classes share a package.
 */
package com.valrario.tipsterpro.common.helper.metadata;

import com.valrario.tipsterpro.io.repository.UnlockRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturesPriceHelper_MembersInjector
    implements MembersInjector<FeaturesPriceHelper> {
  private final Provider<UnlockRepository> mUnlockRepositoryProvider;

  public FeaturesPriceHelper_MembersInjector(
      Provider<UnlockRepository> mUnlockRepositoryProvider) {

    this.mUnlockRepositoryProvider = mUnlockRepositoryProvider;
  }

  public static MembersInjector<FeaturesPriceHelper> create(
      Provider<UnlockRepository> mUnlockRepositoryProvider) {

    return new FeaturesPriceHelper_MembersInjector(mUnlockRepositoryProvider);
  }

  public static void injectMUnlockRepository(
      FeaturesPriceHelper instance, UnlockRepository mUnlockRepository) {

    instance.unlockRepository = mUnlockRepository;
  }

  @Override
  public void injectMembers(FeaturesPriceHelper instance) {

    // Calls get() once per injection; whether it returns the same object each time depends on the
    // provider's binding.
    injectMUnlockRepository(instance, mUnlockRepositoryProvider.get());
  }
}
