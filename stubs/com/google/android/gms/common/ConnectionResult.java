// Stand-in for Google Play services' ConnectionResult (not used here: it needs the Play services app): the outcome
// of connecting to a service; the stand-ins always connect.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int mStatusCode;

    public ConnectionResult(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode == SUCCESS;
    }
}
