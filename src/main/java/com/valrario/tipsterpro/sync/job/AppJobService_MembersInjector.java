/*
 * Fills AppJobService's two injectable fields from the providers it was built with. injectMembers
 * asks each provider for a value at the moment of injection, setting jobPreference first and
 * noticeRepository second. The static inject methods let either field be set on its own. The
 * fields are written directly, which works because they are package-visible and this class is in
 * the same package.
 */
package com.valrario.tipsterpro.sync.job;

import com.valrario.tipsterpro.io.repository.NoticeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppJobService_MembersInjector implements MembersInjector<AppJobService> {
  private final Provider<JobPreference> mJobPreferenceProvider;
  private final Provider<NoticeRepository> mNoticeRepositoryProvider;

  public AppJobService_MembersInjector(
      Provider<JobPreference> mJobPreferenceProvider, 
      Provider<NoticeRepository> mNoticeRepositoryProvider) {
    this.mJobPreferenceProvider = mJobPreferenceProvider;
    this.mNoticeRepositoryProvider = mNoticeRepositoryProvider;
  }

  public static MembersInjector<AppJobService> create(
      Provider<JobPreference> mJobPreferenceProvider, 
      Provider<NoticeRepository> mNoticeRepositoryProvider) {
    return new AppJobService_MembersInjector(mJobPreferenceProvider, mNoticeRepositoryProvider);
  }

  @Override
  public void injectMembers(AppJobService instance) {
    injectMJobPreference(instance, mJobPreferenceProvider.get());
    injectMNoticeRepository(instance, mNoticeRepositoryProvider.get());
  }

  public static void injectMJobPreference(
      AppJobService instance, JobPreference jobPreference) {
    instance.jobPreference = jobPreference;
  }

  public static void injectMNoticeRepository(
      AppJobService instance, NoticeRepository noticeRepository) {
    instance.noticeRepository = noticeRepository;
  }
}
