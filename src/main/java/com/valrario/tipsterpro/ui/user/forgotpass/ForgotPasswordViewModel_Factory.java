/*
 * Dagger factory for ForgotPasswordViewModel, placed in the same package because the view model's
 * @Inject constructor is package-private. It keeps an application provider and an account
 * repository provider. get() resolves both in constructor order, create wraps the constructor, and
 * newForgotPasswordViewModel builds the view model from values already in hand.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForgotPasswordViewModel on every get().
 */
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;

    public ForgotPasswordViewModel_Factory(Provider<Application> applicationProvider,
                                           Provider<AccountRepository> accountRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        // The repository is resolved on every call, so two view models share one AccountRepository
        // only if that provider is scoped.
        return new ForgotPasswordViewModel(applicationProvider.get(), accountRepositoryProvider.get());
    }

    public static ForgotPasswordViewModel_Factory create(Provider<Application> applicationProvider,
                                                         Provider<AccountRepository> accountRepositoryProvider) {
        return new ForgotPasswordViewModel_Factory(applicationProvider, accountRepositoryProvider);
    }

    public static ForgotPasswordViewModel newForgotPasswordViewModel(Application application,
                                                                     AccountRepository accountRepository) {
        return new ForgotPasswordViewModel(application, accountRepository);
    }
}
