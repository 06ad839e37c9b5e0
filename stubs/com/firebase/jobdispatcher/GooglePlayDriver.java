// Stand-in for Firebase JobDispatcher's GooglePlayDriver (not served here): schedules each job with Android's
// AlarmManager, as an alarm that starts the job's JobService at the start of its execution window (Trigger.NOW:
// at once), repeating every window start for a recurring job. One alarm per tag: a job with the tag of a scheduled
// one replaces it only when setReplaceCurrent(true). The alarms do not outlive a reboot, whatever the lifetime.
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class GooglePlayDriver implements Driver {

    private static final int FLAG_IMMUTABLE = 1 << 26;

    private final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public int schedule(Job job) {
        Intent intent = new Intent(mContext, job.getService())
                .setAction(JobService.ACTION_EXECUTE)
                .setData(Uri.fromParts("job", job.getTag(), null))
                .putExtra(JobService.EXTRA_TAG, job.getTag())
                .putExtra(JobService.EXTRA_RECURRING, job.isRecurring())
                .putExtra(JobService.EXTRA_CONSTRAINTS, job.getConstraints())
                .putExtra(JobService.EXTRA_RETRY_SECONDS, job.getRetryStrategy().getInitialBackoff());
        int oneShot = job.isRecurring() ? 0 : PendingIntent.FLAG_ONE_SHOT;
        if (!job.shouldReplaceCurrent() && PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_NO_CREATE | oneShot | FLAG_IMMUTABLE) != null) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        PendingIntent operation = PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | oneShot | FLAG_IMMUTABLE);
        long windowStartMillis = TimeUnit.SECONDS.toMillis(job.getTrigger().getWindowStart());
        long triggerAt = SystemClock.elapsedRealtime() + windowStartMillis;
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (job.isRecurring()) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt,
                    Math.max(windowStartMillis, TimeUnit.MINUTES.toMillis(1)), operation);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, operation);
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    /** Sets the job's alarm again, retrySeconds from now, when its constraints were not met. */
    static void retry(Context context, Intent jobIntent, int retrySeconds) {
        PendingIntent operation = PendingIntent.getService(context, 0, jobIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT | FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(retrySeconds), operation);
    }
}
