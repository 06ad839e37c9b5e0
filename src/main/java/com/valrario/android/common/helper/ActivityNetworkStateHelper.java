package com.valrario.android.common.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.valrario.android.common.base.ActivityLifeCycleComponent;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An Activity helper that helps to detect network state change when the activity is in an active state.
 * Active state is between {@link Activity#onStart()} and {@link Activity#onStop()}, which means
 * if network state changed when the host Activity is in an passive state, host activity would
 * not be notified of the network state change.
 */
@Deprecated
public class ActivityNetworkStateHelper extends ActivityLifeCycleComponent implements NetworkStateHelper {

    /**
     * One filter built once in the static block and shared by all instances. It matches only
     * connectivity broadcasts.
     */
    private static IntentFilter sNetworkStateChangeFilter = new IntentFilter();

    static {
        sNetworkStateChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private BroadcastReceiver mOnNetworkStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connection state is read from the host activity rather than from the intent's
            // extras.
            boolean connected = NetworkUtils.isConnected(getActivity());
            for (WeakReference<OnNetworkStateChangedListener> weakRef : mOnNetworkStateChangedListeners) {
                // Listeners are held weakly. A listener held only by this list can be collected; a
                // cleared or null reference is skipped.
                OnNetworkStateChangedListener l = weakRef != null ? weakRef.get() : null;
                if (l != null) {
                    l.onNetworkStateChanged(connected);
                }
            }
        }
    };

    private List<WeakReference<OnNetworkStateChangedListener>> mOnNetworkStateChangedListeners = new ArrayList<>();

    public ActivityNetworkStateHelper(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop on the same activity. The calls must
        // stay paired, because unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        getActivity().registerReceiver(mOnNetworkStateChangedReceiver, sNetworkStateChangeFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(mOnNetworkStateChangedReceiver);
    }

    /**
     * Register {@link ActivityNetworkStateHelper.OnNetworkStateChangedListener Network State Change Listener}
     *
     * @param l
     * listener.
     */
    @Override
    public void registerOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
        // Only a weak reference is kept, so the caller must hold the listener strongly for as long
        // as it should be notified.
        CollectionsUtils.addWeakRefEntry(mOnNetworkStateChangedListeners, l);
    }

    /**
     * Unregister an previously registered {@link ActivityNetworkStateHelper.OnNetworkStateChangedListener Network State Change Listener}.
     *
     * @param l
     * listener.
     */
    @Override
    public void unregisterOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
        CollectionsUtils.removeWeakRefEntry(mOnNetworkStateChangedListeners, l);
    }

}
