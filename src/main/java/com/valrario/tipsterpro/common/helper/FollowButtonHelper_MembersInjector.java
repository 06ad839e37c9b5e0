/*
 * Sets FollowButtonHelper's two package-visible repository fields from Dagger providers.
 * injectMembers asks each provider for an instance and assigns it through the matching static
 * inject method.
 */
package com.valrario.tipsterpro.common.helper;

import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowButtonHelper_MembersInjector implements MembersInjector<FollowButtonHelper> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<UnlockRepository> mUnlockRepositoryProvider;

  public FollowButtonHelper_MembersInjector(Provider<UserRepository> mUserRepositoryProvider, Provider<UnlockRepository> mUnlockRepositoryProvider) {  
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mUnlockRepositoryProvider = mUnlockRepositoryProvider;
  }

  public static MembersInjector<FollowButtonHelper> create(Provider<UserRepository> mUserRepositoryProvider, Provider<UnlockRepository> mUnlockRepositoryProvider) {  
      return new FollowButtonHelper_MembersInjector(mUserRepositoryProvider, mUnlockRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowButtonHelper instance) {  
    // Provider.get is called once per injected instance; whether it returns a shared repository
    // depends on the providers' scope.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMUnlockRepository(instance, mUnlockRepositoryProvider.get());
  }

  /**
   * The static setters write the fields directly, which works because this class is in the same
   * package as FollowButtonHelper.
   */
  public static void injectMUserRepository(FollowButtonHelper instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMUnlockRepository(FollowButtonHelper instance, UnlockRepository unlockRepository) {
    instance.unlockRepository = unlockRepository;
  }

}
