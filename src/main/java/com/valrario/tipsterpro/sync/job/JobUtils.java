/*
 * Schedules one-off runs of a job through Firebase JobDispatcher. scheduleIfOverdue compares the
 * last run time kept in JobPreference with AppJobService's upper window bound. When too much time
 * has passed, it turns AppJobService's recurring job definition into an immediate one-shot run
 * through scheduleImmediate.
 */
package com.valrario.tipsterpro.sync.job;

import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;

import java.util.concurrent.TimeUnit;

class JobUtils {

    private static final String JOB_TAG_IMMEDIATE_SUFFIX = "-immediate";

    static void scheduleImmediate(@NonNull FirebaseJobDispatcher dispatcher,
                                  @NonNull Job.Builder jobBuilder) {
        // The suffix gives the one-shot job its own tag, for example
        // "AppJobService-Tag-immediate", so replacing a pending immediate job does not touch the
        // recurring job under the plain tag.
        Job myJob = jobBuilder
                .setRecurring(false) // Run once
                .setTag(jobBuilder.getTag() + JOB_TAG_IMMEDIATE_SUFFIX) // new tag for immediate job
                .setLifetime(Lifetime.UNTIL_NEXT_BOOT) // Doesn't persist across boots
                .setTrigger(Trigger.NOW) // Run ASAP
                .setConstraints(Constraint.ON_ANY_NETWORK) // Requires any network
                .setReplaceCurrent(true) // Overrides previously scheduled immediate jobs
                .build();

        dispatcher.schedule(myJob);
    }

    static void scheduleIfOverdue(@NonNull JobPreference preference,
                                  @NonNull FirebaseJobDispatcher dispatcher) {
        long lastSyncAppInfo = preference.getLastSyncAppInfo();
        // This is 21,600 seconds, which is 21,600,000 ms or six hours.
        long maxRuntimeMillis = TimeUnit.SECONDS.toMillis(AppJobService.maxRunIntervalSec);

        if (isExpired(lastSyncAppInfo, maxRuntimeMillis)) {
            Job.Builder jobBuilder = AppJobService.createJob(dispatcher);
            scheduleImmediate(dispatcher, jobBuilder);
        }
    }

    private static boolean isExpired(long lastSyncTimestamp, long maxRuntimeMillis) {
        long now = System.currentTimeMillis();
        // A stored 0, a timestamp at or after now, or one more than six hours old all count as
        // expired. For example, a run seven hours ago gives 25,200,000 > 21,600,000.
        return lastSyncTimestamp >= now || now - lastSyncTimestamp > maxRuntimeMillis;
    }
}
