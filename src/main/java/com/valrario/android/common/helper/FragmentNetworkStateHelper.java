package com.valrario.android.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valrario.android.common.base.FragmentLifeCycleComponent;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An Fragment helper that helps to detect network state change when the Fragment is in an active state.
 * Active state is between {@link Fragment#onStart()} and {@link Fragment#onStop()}, which means
 * if network state changed when the host Fragment is in an passive state, host fragment would
 * not be notified of the network state change.
 */
public class FragmentNetworkStateHelper extends FragmentLifeCycleComponent implements NetworkStateHelper {

    private static IntentFilter sNetworkStateChangeFilter = new IntentFilter();

    static {
        sNetworkStateChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private BroadcastReceiver mOnNetworkStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatch, register and unregister lock the same list, so the listener set cannot
            // change mid-dispatch. A listener that registers from another thread blocks until
            // dispatch ends.
            synchronized (mOnNetworkStateChangedListeners) {
                // getActivity() is the activity stored in onAttach. The receiver only exists
                // between onStart and onStop, so it is set here.
                boolean connected = NetworkUtils.isConnected(getActivity());
                List<OnNetworkStateChangedListener> listeners = CollectionsUtils.toWeakRefList(mOnNetworkStateChangedListeners);
                for (OnNetworkStateChangedListener l : listeners) {
                    l.onNetworkStateChanged(connected);
                }
            }
        }
    };

    /**
     * Kept final because the list itself is the lock object shared by every synchronized block.
     */
    private final List<WeakReference<OnNetworkStateChangedListener>> mOnNetworkStateChangedListeners = new ArrayList<>();

    public FragmentNetworkStateHelper(Fragment fragment) {
        super(fragment);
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
        // Registered with the host activity rather than the fragment, so onStop must unregister
        // from that same activity. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        getActivity().registerReceiver(mOnNetworkStateChangedReceiver, sNetworkStateChangeFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(mOnNetworkStateChangedReceiver);
    }

    /**
     * Register {@link FragmentNetworkStateHelper.OnNetworkStateChangedListener Network State Change Listener}
     *
     * @param l
     * listener.
     */
    @Override
    public void registerOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
        synchronized (mOnNetworkStateChangedListeners) {
            // Only a weak reference is kept. The caller must hold the listener strongly to keep
            // receiving callbacks.
            CollectionsUtils.addWeakRefEntry(mOnNetworkStateChangedListeners, l);
        }
    }

    /**
     * Unregister an previously registered {@link FragmentNetworkStateHelper.OnNetworkStateChangedListener Network State Change Listener}.
     *
     * @param l
     * listener.
     */
    @Override
    public void unregisterOnNetworkStateChangedListener(OnNetworkStateChangedListener l) {
        synchronized (mOnNetworkStateChangedListeners) {
            CollectionsUtils.removeWeakRefEntry(mOnNetworkStateChangedListeners, l);
        }
    }

}
