package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: get() asks the provider for a AccountService on every call and builds a new
 * AccountRepository. Nothing is cached here.
 */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountRepository_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountRepository get() {
    return new AccountRepository(accountServiceProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountService> accountServiceProvider) {
    return new AccountRepository_Factory(accountServiceProvider);
  }

  public static AccountRepository newAccountRepository(AccountService accountService) {
    return new AccountRepository(accountService);
  }
}
