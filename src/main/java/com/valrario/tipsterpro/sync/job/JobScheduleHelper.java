/*
 * The entry point for scheduling the app's background job from outside this package. The
 * constructor gets a subcomponent from the application's component and injects the preference and
 * dispatcher fields, so the other methods rely on construction having finished. runOverdueJob and
 * scheduleImmediateJob only hand those fields to JobUtils.
 */
package com.valrario.tipsterpro.sync.job;

import android.content.Context;
import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.valrario.tipsterpro.BaseApplication;

import javax.inject.Inject;

public class JobScheduleHelper {

    @Inject
    JobPreference syncPreference;

    @Inject
    FirebaseJobDispatcher jobDispatcher;

    public JobScheduleHelper(@NonNull Context context) {
        BaseApplication.get(context)
                .getAppComponent()
                .getSubcomponentBuilders(JobScheduleHelperComponent.Builder.class)
                .build()
                .inject(this);
    }

    public FirebaseJobDispatcher getJobDispatcher() {
        return jobDispatcher;
    }

    public void runOverdueJob() {
        JobUtils.scheduleIfOverdue(syncPreference, jobDispatcher);
    }

    public void scheduleImmediateJob(Job.Builder jobBuilder) {
        JobUtils.scheduleImmediate(jobDispatcher, jobBuilder);
    }
}
