/*
 * Builds FollowViewModel instances for Dagger. Each get() call reads the Application and
 * UserRepository from their providers and constructs a new view model. The static create method
 * wraps the providers, and newFollowViewModel constructs the view model directly from given
 * values. This class is in the same package as FollowViewModel, which it needs because that
 * class's constructor is package-private.
 */
package com.valrario.tipsterpro.ui.follow;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> repositoryProvider;

    public FollowViewModel_Factory(
            Provider<Application> applicationProvider,
            Provider<UserRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FollowViewModel get() {
        // The providers are read on every call, so each call returns a separate view model.
        return newFollowViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    public static FollowViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<UserRepository> repositoryProvider) {
        return new FollowViewModel_Factory(applicationProvider, repositoryProvider);
    }

    public static FollowViewModel newFollowViewModel(Application application, UserRepository userRepository) {
        return new FollowViewModel(application, userRepository);
    }
}
