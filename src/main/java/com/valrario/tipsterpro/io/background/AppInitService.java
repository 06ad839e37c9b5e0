/*
 * Performs one-time and per-launch app setup on the worker thread of an IntentService, while
 * showing a foreground "loading" notification for the whole run. onHandleIntent promotes the
 * service to the foreground first, then runs three setup stages in a fixed order: location update,
 * preference metadata, and finally analytics followed by feature pricing. Each stage has its own
 * try/catch, so a failure is only logged and the later stages still run. On Android O and above,
 * the notification needs a channel, which buildForegroundNotification gets from
 * createNotificationChannel.
 */
package com.valrario.tipsterpro.io.background;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.PermissionUtils;
import com.valrario.tipsterpro.location.LocationHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;

public class AppInitService extends IntentService {

    public AppInitService() {
        super("AppInitService");
    }

    /**
     * Builds the ongoing notification that startForeground needs. It shows the loading string as
     * both the title and the ticker, with the system download icon.
     */
    private Notification buildForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "";

        // Below O the channel id stays empty; channel ids are ignored on those versions, so the
        // builder still works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = createNotificationChannel();
        }

        NotificationCompat.Builder b=new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        b.setOngoing(true)
                .setContentTitle(getString(R.string.loading))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(getString(R.string.loading));

        return(b.build());
    }

    /**
     * Registers the low-importance channel and returns its id. Registering again with the same id
     * does not add a second channel, so calling this on every run is harmless.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        String NOTIFICATION_CHANNEL_ID = "my_service";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(chan);
        return NOTIFICATION_CHANNEL_ID;
    }

    @WorkerThread
    private void initMetadata() {
        // Until this flag reads true, the default preferences are wiped and refilled from
        // R.xml.preferences; after that they are left as they are.
        SharedPreferences sharedPrefs = getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        boolean hasSetDefaultValues = sharedPrefs.getBoolean("_has_set_default_values", false);
        if (!hasSetDefaultValues) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppInitService.this);
            prefs.edit().clear().apply();

            // With readAgain set to false, setDefaultValues applies the XML defaults only if it
            // has not already applied them.
            PreferenceManager.setDefaultValues(AppInitService.this, R.xml.preferences, false);
        }

        // The installation id is created once and then kept, so it stays stable across launches.
        if (!PrefsUtils.isInstallationIdExist(this)) {
            PrefsUtils.initInstallationId(this);
        }

        // Unlike the steps above, these run on every launch, so the usage count grows by one per
        // run of the service.
        PrefsUtils.updateRamSize(this);
        PrefsUtils.increaseAppUsageCount(this);

        PrefsUtils.setIsSomeOptionalPermissionsDenied(this, PermissionUtils.isSomeOptionalPermissionsDenied(this));
    }

    @Override
    @WorkerThread
    protected void onHandleIntent(Intent intent) {
        // This must come before the slow work so the service is already in the foreground while it
        // runs; 123 is the id of the ongoing notification.
        startForeground(123, buildForegroundNotification());

        try {
            LocationHelper.INSTANCE.updateLocation(this);
        } catch (Exception e) {
            Log.e("AppInitService", "Location update failed", e);
        }

        try {
            initMetadata();
        } catch (Exception e) {
            Log.e("AppInitService", "Metadata init failed", e);
        }

        // These share one try block, so if analytics init throws, the feature price init is
        // skipped for this run.
        try {
            AnalyticsHelper.INSTANCE.initInBackground(this);
            FeaturesPriceHelper.INSTANCE.init(this);
        } catch (Exception e) {
            Log.e("AppInitService", "Analytics or price init failed", e);
        }
    }
}
