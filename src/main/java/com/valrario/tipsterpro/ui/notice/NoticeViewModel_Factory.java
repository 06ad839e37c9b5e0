/*
 * Dagger factory for NoticeViewModel. On each call, get builds a new view model from an
 * Application and a NoticeRepository drawn from the captured providers. newNoticeViewModel builds
 * one from instances the caller already has.
 */
package com.valrario.tipsterpro.ui.notice;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.NoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  public NoticeViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<NoticeRepository> noticeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
  }

  @Override
  public NoticeViewModel get() {
    return new NoticeViewModel(applicationProvider.get(), noticeRepositoryProvider.get());
  }

  public static NoticeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<NoticeRepository> noticeRepositoryProvider) {
    return new NoticeViewModel_Factory(applicationProvider, noticeRepositoryProvider);
  }

  public static NoticeViewModel newNoticeViewModel(
      Application application, NoticeRepository noticeRepository) {
    return new NoticeViewModel(application, noticeRepository);
  }
}
