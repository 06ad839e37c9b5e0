// Stand-in for Google Play services' LocationServices (not used here: it needs the Play services app): the fused
// location service, see FusedLocationProviderApi.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Void> API = new Api<>();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
