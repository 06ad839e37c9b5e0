/*
 * Supplies NoticeRepository instances to Dagger: each get() call builds a new repository from the
 * NoticeService the provider gives at that moment, and create wraps a provider in a new factory.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.NoticeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeRepository_Factory implements Factory<NoticeRepository> {
  private final Provider<NoticeService> noticeServiceProvider;

  public NoticeRepository_Factory(Provider<NoticeService> noticeServiceProvider) {
    this.noticeServiceProvider = noticeServiceProvider;
  }

  @Override
  public NoticeRepository get() {
    return new NoticeRepository(noticeServiceProvider.get());
  }

  public static NoticeRepository_Factory create(Provider<NoticeService> noticeServiceProvider) {
    return new NoticeRepository_Factory(noticeServiceProvider);
  }
}
