/*
 * Runs one background lookup of the device's position for LocationHelper. It connects to Google
 * Play services, reads the fused provider's last known location, then reverse-geocodes it to a
 * single Address. Results go out through LocationCallback: onLocationUpdated and onAddressUpdated
 * from the worker thread, and onPostExecute from the main thread once the work ends. If no
 * location is found, neither update callback is called, but onPostExecute still runs and
 * disconnects any client that was built.
 */
package com.valrario.tipsterpro.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.ValraRioLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("all")
class LocationTask extends AsyncTask<Void, Void, Void> {

    private final Context mAppContext;
    private final LocationCallback mLocationCallback;
    /**
     * Set only when Play services is available; onPostExecute disconnects it if set, whether or
     * not the connection succeeded.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Create a location task runner. Which tries to get device's last know location using GMS.
     * Also query from geocode service to resolve locations' coordinates to Address.
     * @param context
     * @param locationCallback
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    LocationTask(@NonNull Context context, @NonNull LocationCallback locationCallback) {
        super();
        // Use the application context to avoid leaking an activity context.
        mAppContext = context.getApplicationContext();
        mLocationCallback = locationCallback;
    }

    @Nullable
    private Location getLocationFromGoogleApi() {
        // Returns null when coarse location permission is missing, when Play services is
        // unavailable or fails to connect, or when the fused provider has no last location.
        if (ContextCompat.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        if (apiAvailability.isGooglePlayServicesAvailable(mAppContext) == ConnectionResult.SUCCESS) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mAppContext);
            builder.addApi(LocationServices.API);
            mGoogleApiClient = builder.build();
            // blockingConnect blocks the calling thread, so this method is called only from
            // doInBackground.
            ConnectionResult result = mGoogleApiClient.blockingConnect();
            if (result.isSuccess()) {
                return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }
        }

        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Location location = getLocationFromGoogleApi();
        if (null == location) {
            return null;
        }

        // Reported before geocoding, so the caller gets the coordinates even if the address lookup
        // later fails.
        mLocationCallback.onLocationUpdated(location);

        // Geocoder.isPresent exists only from Gingerbread on, so the version check must come
        // first. Without a geocoder backend the task ends after reporting the location.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
                || !Geocoder.isPresent()) {
            return null;
        }

        Geocoder geocoder = new Geocoder(mAppContext, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            // Asks for at most one result; a null or empty list means no address is reported, and
            // the caller's cached address is left as is.
            if (null == addresses || addresses.size() <= 0) {
                return null;
            }

            Address address = addresses.get(0);
            mLocationCallback.onAddressUpdated(address);

        } catch (IOException e) {
            // Network or service failures are sent to analytics as non-fatal, and the task still
            // finishes normally.
            AnalyticsHelper.INSTANCE.sendException(e, false);
        } catch (IllegalArgumentException e) {
            // Geocoder throws this for a latitude outside -90 to 90 or a longitude outside -180 to
            // 180, so the rejected coordinates are logged.
            String message = "Illegal arguments " +
                    Double.toString(location.getLatitude()) +
                    " , " + Double.toString(location.getLongitude()) +
                    " passed to address service";

            ValraRioLog.debug(getClass(), ValraRioLog.LogTag.LOCATION, message);
            AnalyticsHelper.INSTANCE.sendException(e, false);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the main thread after doInBackground and releases the client opened by
        // getLocationFromGoogleApi.
        if (null != mGoogleApiClient) {
            mGoogleApiClient.disconnect();
        }

        mLocationCallback.onPostExecute();
    }

    /**
     * Implemented by LocationHelper; onAddressUpdated and onLocationUpdated are called off the
     * main thread, and onPostExecute on it.
     */
    interface LocationCallback {

        void onAddressUpdated(Address address);

        void onLocationUpdated(Location location);

        void onPostExecute();
    }
}
