/*
 * Creates the app's dependency component once per process in onCreate, lets it fill the four
 * dispatching injectors, and then starts the outside SDKs and the app's own start-up work.
 * Activities, fragments, receivers and services get their members through the injector getters.
 * Those getters return whatever inject(this) stored, so they return null until onCreate has built
 * the component. Other code reaches the same component through get(context).getAppComponent().
 */
package com.valrario.tipsterpro;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.urbanairship.UAirship;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.RemoteConfigUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.background.AppInitService;
import com.valrario.tipsterpro.io.database.FeedbackUtils;
import com.valrario.tipsterpro.io.di.AppComponent;
import com.valrario.tipsterpro.io.di.DaggerAppComponent;
import com.valrario.tipsterpro.sync.job.JobScheduleHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Builds the dependency graph when the app starts and hands out its dispatching injectors, which
 * AndroidInjection and AndroidSupportInjection look up for activities, fragments, receivers and
 * services. The helpers and base classes reach the graph through get(context).getAppComponent().
 */
public class BaseApplication extends Application implements HasActivityInjector,
        HasSupportFragmentInjector, HasBroadcastReceiverInjector, HasServiceInjector {

    /**
     * Package-private rather than private so that BaseApplication_MembersInjector, in this same
     * package, can assign the four injector fields directly.
     */
    @Inject
    DispatchingAndroidInjector<Activity> mDispatchingActivityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mDispatchingFragmentInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> mDispatchingBroadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<Service> mDispatchingServiceInjector;

    /**
     * Set once in onCreate and never replaced; getAppComponent returns null if read before that.
     */
    private AppComponent mAppComponent;

    public static BaseApplication get(Context context) {
        // Throws ClassCastException if the process's Application is some other class, so the
        // manifest must name this one.
        return (BaseApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is given this instance, so bindings in the graph can depend on the
        // Application.
        mAppComponent = DaggerAppComponent.builder().application(this).build();
        // Must follow the build above: it fills the injector fields that the four getters below
        // return.
        mAppComponent.inject(this);

        // What nothing else starts: the outside services first, then the app's own start-up work.
        FirebaseApp.initializeApp(this);
        UAirship.takeOff(this);
        AnalyticsHelper.INSTANCE.init(this);
        RemoteConfigUtils.init();
        UserUtils.isSignIn(this);
        startService(new Intent(this, AppInitService.class));
        new JobScheduleHelper(this).runOverdueJob();
        FeedbackUtils.sendPendingFeedback(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mDispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mDispatchingFragmentInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return mDispatchingBroadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return mDispatchingServiceInjector;
    }
}
