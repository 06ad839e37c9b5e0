/*
 * Sets JobScheduleHelper's syncPreference and jobDispatcher fields from the providers passed in at
 * creation. injectMembers calls get() on each provider for every injection, assigning the
 * preference before the dispatcher. The static methods assign one field each and can be called
 * alone. The direct field writes depend on those fields being package-visible in this shared
 * package.
 */
package com.valrario.tipsterpro.sync.job;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobScheduleHelper_MembersInjector implements MembersInjector<JobScheduleHelper> {
  private final Provider<JobPreference> mSyncPreferenceProvider;
  private final Provider<FirebaseJobDispatcher> mJobDispatcherProvider;

  public JobScheduleHelper_MembersInjector(
      Provider<JobPreference> mSyncPreferenceProvider, 
      Provider<FirebaseJobDispatcher> mJobDispatcherProvider) {
    this.mSyncPreferenceProvider = mSyncPreferenceProvider;
    this.mJobDispatcherProvider = mJobDispatcherProvider;
  }

  public static MembersInjector<JobScheduleHelper> create(
      Provider<JobPreference> mSyncPreferenceProvider, 
      Provider<FirebaseJobDispatcher> mJobDispatcherProvider) {
    return new JobScheduleHelper_MembersInjector(mSyncPreferenceProvider, mJobDispatcherProvider);
  }

  @Override
  public void injectMembers(JobScheduleHelper instance) {
    injectMSyncPreference(instance, mSyncPreferenceProvider.get());
    injectMJobDispatcher(instance, mJobDispatcherProvider.get());
  }

  public static void injectMSyncPreference(
      JobScheduleHelper instance, JobPreference syncPreference) {
    instance.syncPreference = syncPreference;
  }

  public static void injectMJobDispatcher(
      JobScheduleHelper instance, FirebaseJobDispatcher jobDispatcher) {
    instance.jobDispatcher = jobDispatcher;
  }
}
