/*
 * Builds EditUserViewModel instances for Dagger. get calls each provider once and passes the
 * values to the package-private constructor through newEditUserViewModel. That static method is
 * public, so code outside this package can also build the view model from ready values.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserViewModel_Factory implements Factory<EditUserViewModel> {
	private final Provider<Application> applicationProvider;
	private final Provider<UserRepository> userRepositoryProvider;

	public EditUserViewModel_Factory(Provider<Application> applicationProvider,
	                                 Provider<UserRepository> userRepositoryProvider) {
		this.applicationProvider = applicationProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}

	@Override
	public EditUserViewModel get() {
		// Returns a new view model on every call; nothing is cached here.
		return
				newEditUserViewModel(applicationProvider.get(), userRepositoryProvider.get());
	}

	public static EditUserViewModel_Factory create(Provider<Application> applicationProvider,
	                                               Provider<UserRepository> userRepositoryProvider) {
		return
				new EditUserViewModel_Factory(applicationProvider, userRepositoryProvider);
	}

	public static EditUserViewModel newEditUserViewModel(Application application,
	                                                     UserRepository userRepository) {
		return new EditUserViewModel(application, userRepository);
	}
}
