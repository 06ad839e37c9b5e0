// Stand-in for Google Play services' GoogleApiClient (not used here: it needs the Play services app): the stand-in
// services need no connection, so connecting always succeeds at once; the client gives them its context.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private final Context mContext;
    private boolean mConnected;

    private GoogleApiClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void connect() {
        mConnected = true;
    }

    public ConnectionResult blockingConnect() {
        connect();
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void disconnect() {
        mConnected = false;
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {

        private final Context mContext;
        private boolean mAutoManage;

        public Builder(Context context) {
            mContext = context;
        }

        /** The client connects as it is built; it never fails, so the listener is never called. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            mAutoManage = true;
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(mContext);
            if (mAutoManage) {
                client.connect();
            }
            return client;
        }
    }
}
