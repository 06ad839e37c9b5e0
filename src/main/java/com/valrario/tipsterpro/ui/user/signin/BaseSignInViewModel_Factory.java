/*
 * Dagger factory for BaseSignInViewModel. get() creates a new instance on each call, using values
 * freshly taken from the Application and AccountRepository providers. newBaseSignInViewModel
 * builds one from values passed in directly.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSignInViewModel_Factory implements Factory<BaseSignInViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountRepository> repositoryProvider;

    public BaseSignInViewModel_Factory(Provider<Application> applicationProvider, Provider<AccountRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public BaseSignInViewModel get() {
        // The view model's constructor has package access, so this factory must stay in the same
        // package.
        return new BaseSignInViewModel(this.applicationProvider.get(), this.repositoryProvider.get());
    }

    public static BaseSignInViewModel_Factory create(Provider<Application> applicationProvider, Provider<AccountRepository> repositoryProvider) {
        return new BaseSignInViewModel_Factory(applicationProvider, repositoryProvider);
    }

    public static BaseSignInViewModel newBaseSignInViewModel(Application application, AccountRepository repository) {
        return new BaseSignInViewModel(application, repository);
    }
}
