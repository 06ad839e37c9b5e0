/*
 * A background job, run through Firebase JobDispatcher, whose only work is to record the time it
 * ran. createJob describes a recurring job that fires every four to six hours while any network is
 * available. onStartJob stores the current time in JobPreference, which JobUtils later reads to
 * decide whether the job is overdue. The fields are filled by injection in onCreate.
 */
package com.valrario.tipsterpro.sync.job;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.valrario.tipsterpro.io.repository.NoticeRepository;

import dagger.android.AndroidInjection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppJobService extends JobService {

    /**
     * The window bounds in seconds are 14,400 and 21,600. The upper bound is package-visible
     * because JobUtils also uses it as the overdue threshold.
     */
    private static final int MIN_RUN_INTERVAL_SEC = (int) TimeUnit.HOURS.toSeconds(4);
    static final int maxRunIntervalSec = (int) TimeUnit.HOURS.toSeconds(6);

    @Inject
    JobPreference jobPreference;

    @Inject
    NoticeRepository noticeRepository;

    /**
     * Create job builder.
     */
    public static Job.Builder createJob(FirebaseJobDispatcher dispatcher) {
        return dispatcher.newJobBuilder()
                .setService(AppJobService.class)
                .setTag("AppJobService-Tag")
                .setRecurring(true)
                .setLifetime(Lifetime.FOREVER)
                .setTrigger(Trigger.executionWindow(MIN_RUN_INTERVAL_SEC, maxRunIntervalSec))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setConstraints(Constraint.ON_ANY_NETWORK);
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate(), so jobPreference is set by the time onStartJob
        // runs.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        jobPreference.setLastSyncAppInfo(System.currentTimeMillis());
        // needsReschedule is false, so this run counts as done and the recurring trigger decides
        // the next one.
        jobFinished(job, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return true;
    }
}
