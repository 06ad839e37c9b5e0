/*
 * Dagger module that builds two singletons from the Application. The first is the app's default
 * SharedPreferences, bound under the PreferenceDefault qualifier. The second is a JobPreference
 * wrapping a separate private store named by SYNC.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valrario.tipsterpro.io.di.qualifier.PreferenceDefault;
import com.valrario.tipsterpro.sync.job.JobPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PreferenceModule {

    private static final String PREFIX = "com.valrario.tipsterpro.pref.";
    /**
     * Sync settings use their own file, "com.valrario.tipsterpro.pref.sync", kept apart from
     * the default preferences.
     */
    private static final String SYNC = PREFIX + "sync";

    @Provides
    @Singleton
    @PreferenceDefault
    SharedPreferences provideDefaultPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    JobPreference provideSyncPreference(Application application) {
        // MODE_PRIVATE opens the file for this app alone. JobPreference receives the sync store
        // directly, so it never reads or writes the default preferences.
        return new JobPreference(application.getSharedPreferences(SYNC, Context.MODE_PRIVATE));
    }

}
