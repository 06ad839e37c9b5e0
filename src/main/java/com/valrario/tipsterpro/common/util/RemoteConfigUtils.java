package com.valrario.tipsterpro.common.util;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valrario.tipsterpro.R;

/**
 * Utility for working with Firebase Remote Config.
 */
public class RemoteConfigUtils {

    private static final String CONFIG_NAME_EXPIRATION_TIME = "tipster_interstitial_expiration_time";

    /**
     * This is the startup fetch. It activates fetched values itself, so they apply without any
     * listener.
     */
    private static void fetchConfig() {
        final FirebaseRemoteConfig remoteConfig = getInstance();

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If in developer mode cacheExpiration is set to 0 so each fetch will retrieve values from
        // the server.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // Developer mode is set to false in init(), so unless something enables it later the
            // cache window stays at 3600 seconds.
            cacheExpiration = 0;
        }

        // Previously fetched config older than cacheExpiration seconds is considered expired.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activate the successfully fetched values.
                    remoteConfig.activateFetched();
                }
            }
        });
    }

    /**
     * Performs remote config fetch.
     * This is the only public fetch method.
     */
    public static void fetchConfig(OnCompleteListener remoteConfigListener) {
        final FirebaseRemoteConfig remoteConfig = getInstance();

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If in developer mode cacheExpiration is set to 0 so each fetch will retrieve values from
        // the server.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // Nothing here activates the fetched values. The listener has to call activateFetched()
        // for them to take effect.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(remoteConfigListener);
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static int getInterstitialExpirationTime() {
        // Integer.valueOf throws NumberFormatException if the value is not a plain integer.
        return Integer.valueOf(
                RemoteConfigUtils.getInstance().getString(CONFIG_NAME_EXPIRATION_TIME));
    }

    public static void init() {
        final FirebaseRemoteConfig remoteConfig = getInstance();

        // Developer mode stays off, so fetches use the regular cache expiration.
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();
        // Settings and defaults must be in place before the first fetch, so that reads before
        // activation still return the in-app defaults.
        remoteConfig.setConfigSettings(configSettings);

        // Set the in-app defaults.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        fetchConfig();
    }

}
