package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.FirebaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: get() asks the provider for a FirebaseService on every call and builds a new
 * FirebaseRepository. Nothing is cached here.
 */
public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<FirebaseService> firebaseServiceProvider;

  public FirebaseRepository_Factory(Provider<FirebaseService> firebaseServiceProvider) {
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public FirebaseRepository get() {
    return new FirebaseRepository(firebaseServiceProvider.get());
  }

  public static FirebaseRepository_Factory create(Provider<FirebaseService> firebaseServiceProvider) {
    return new FirebaseRepository_Factory(firebaseServiceProvider);
  }

  public static FirebaseRepository newFirebaseRepository(FirebaseService firebaseService) {
    return new FirebaseRepository(firebaseService);
  }
}
