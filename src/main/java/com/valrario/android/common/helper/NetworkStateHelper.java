package com.valrario.android.common.helper;

/**
 * NetworkStateHelper interface.
 */
public interface NetworkStateHelper {

    /**
     * Listener for network state change.
     * <p/>
     * Register the listener using {@link NetworkStateHelper#registerOnNetworkStateChangedListener(NetworkStateHelper.OnNetworkStateChangedListener)}
     */
    interface OnNetworkStateChangedListener {
        /**
         * Called for each connectivity broadcast received while the host is started, with the
         * state read at that moment. It can repeat the same value.
         */
        void onNetworkStateChanged(boolean connected);
    }

    /**
     * Register {@link OnNetworkStateChangedListener Network State Change Listener}
     *
     * @param l
     * listener.
     */
    void registerOnNetworkStateChangedListener(OnNetworkStateChangedListener l);

    /**
     * Unregister an previously registered {@link OnNetworkStateChangedListener Network State Change Listener}.
     *
     * @param l
     * listener.
     */
    void unregisterOnNetworkStateChangedListener(OnNetworkStateChangedListener l);


}
