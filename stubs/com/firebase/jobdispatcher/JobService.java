// Stand-in for Firebase JobDispatcher's JobService (not served here): an Android Service (declared in the app's
// manifest) that the driver's alarm starts with ACTION_EXECUTE; it runs onStartJob for the job, unless the job needs
// a network and there is none, when a one-off job is tried again after its retry strategy's initial backoff.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    static final String EXTRA_RECURRING = "com.firebase.jobdispatcher.RECURRING";
    static final String EXTRA_CONSTRAINTS = "com.firebase.jobdispatcher.CONSTRAINTS";
    static final String EXTRA_RETRY_SECONDS = "com.firebase.jobdispatcher.RETRY_SECONDS";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        int constraints = intent.getIntExtra(EXTRA_CONSTRAINTS, 0);
        if ((constraints & Constraint.ON_ANY_NETWORK) != 0 && !isNetworkConnected()) {
            if (!intent.getBooleanExtra(EXTRA_RECURRING, false)) {
                GooglePlayDriver.retry(this, intent, intent.getIntExtra(EXTRA_RETRY_SECONDS, 30));
            }
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String tag = intent.getStringExtra(EXTRA_TAG);
        boolean moreWork = onStartJob(new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }
        });
        if (!moreWork) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** The job's work is done: the service stops. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        stopSelf();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
