/*
 * Fills the two injected fields of a CurrencyHelper from Dagger providers. injectMembers asks each
 * provider for an instance once per call and assigns it straight to the package-private field, so
 * those fields must stay non-private and in this package. The static inject methods set a single
 * field each and are also what injectMembers uses.
 */
package com.valrario.tipsterpro.common.helper.currency;

import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyHelper_MembersInjector implements MembersInjector<CurrencyHelper>
{
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<CurrencyDao> mCurrencyDaoProvider;

  public CurrencyHelper_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CurrencyDao> mCurrencyDaoProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mCurrencyDaoProvider = mCurrencyDaoProvider;
  }

  public static MembersInjector<CurrencyHelper> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrencyDao> currencyDaoProvider) {
    return new CurrencyHelper_MembersInjector(userRepositoryProvider, currencyDaoProvider);
  }

  @Override
  public void injectMembers(CurrencyHelper instance) {
    // Each call asks both providers again, so a helper injected twice may receive different
    // instances, depending on each provider's scope.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMCurrencyDao(instance, mCurrencyDaoProvider.get());
  }

  public static void injectMUserRepository(CurrencyHelper instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMCurrencyDao(CurrencyHelper instance, CurrencyDao currencyDao) {
    instance.currencyDao = currencyDao;
  }
}
