/*
 * Builds RegisterViewModel instances for injection by pulling an Application and an
 * AccountRepository from two providers on each get call. The static newRegisterViewModel calls the
 * package-private constructor directly, and create only wraps the providers.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountRepository> repositoryProvider;

    public RegisterViewModel_Factory(Provider<Application> applicationProvider,
                                     Provider<AccountRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RegisterViewModel get() {
        // Each call builds a new RegisterViewModel and asks both providers again, so whether the
        // application and repository are shared depends on the providers themselves.
        return newRegisterViewModel(
                applicationProvider.get(),
                repositoryProvider.get());
    }

    public static RegisterViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<AccountRepository> repositoryProvider) {
        return new RegisterViewModel_Factory(applicationProvider, repositoryProvider);
    }

    public static RegisterViewModel newRegisterViewModel(
            Application application, AccountRepository repository) {
        return new RegisterViewModel(application, repository);
    }
}
