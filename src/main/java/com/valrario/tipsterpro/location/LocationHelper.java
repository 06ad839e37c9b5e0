/*
 * Holds the device's last known location, address and country code as a process-wide singleton and
 * refreshes them through a background LocationTask. The getters return whatever is cached and,
 * while the value is still null, start a refresh at most MAX_RETRY times each. They do not wait
 * for that refresh, so the call that starts it returns the value cached before it. updateLocation
 * starts a task only when both location permissions are granted and no task is pending. The task's
 * callbacks fill mLocation and mAddress, pass the country code to PrefsUtils and broadcast
 * ACTION_ADDRESS_CHANGED.
 */
package com.valrario.tipsterpro.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valrario.tipsterpro.common.Const;
import com.valrario.tipsterpro.setting.PrefsUtils;

public enum LocationHelper {

    INSTANCE;

    /**
     * Cap on refresh attempts per getter; the address and location counters are separate and are
     * never reset.
     */
    private final static int MAX_RETRY = 2;

    private Address mAddress;
    private String mLastKnownCountryCode;
    private Location mLocation;
    private LocationTask mLocationTask;
    private int mLocationRetryCount = 0;
    private int mAddressRetryCount = 0;

    @Nullable
    private Address getAddress(@NonNull Context context) {
        // Counts the attempt even when updateLocation returns early for missing permissions. For
        // example, the first call moves the count from 0 to 1, the second from 1 to 2, and the
        // third skips the refresh and just returns null.
        if (mAddress == null && mAddressRetryCount < MAX_RETRY) {
            ++mAddressRetryCount;
            updateLocation(context);
        }

        return mAddress;
    }

    private String getCountryCodeFromSim(Context context) {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An absent SIM yields an empty string, which getDeviceCountryCode caches and returns as
        // is.
        return manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT ? manager.getSimCountryIso() : "";
    }

    @Nullable
    public String getDeviceCountryCode(@NonNull Context context) {
        // Fallback order is the geocoded address, then the in-memory cached code, then PrefsUtils,
        // then the SIM's country ISO. Once mLastKnownCountryCode is non-empty it is reused without
        // reading PrefsUtils again.
        String countryCode = null;
        Address address = getAddress(context);
        if(address != null) {
            countryCode = address.getCountryCode();
        }
        if(!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        if(TextUtils.isEmpty(mLastKnownCountryCode)) {
            mLastKnownCountryCode = PrefsUtils.getLastKnownCountryCode(context);
            if(TextUtils.isEmpty(mLastKnownCountryCode)) {
                mLastKnownCountryCode = getCountryCodeFromSim(context);
            }
        }
        return mLastKnownCountryCode;
    }

    @Nullable
    public Location getDeviceLocation(@NonNull Context context) {
        if (mLocation == null && mLocationRetryCount < MAX_RETRY) {
            ++mLocationRetryCount;
            updateLocation(context);
        }

        return mLocation;
    }

    @SuppressWarnings("all")
    public synchronized void updateLocation(@NonNull final Context context) {
        // Either missing permission, or a RuntimeException thrown by the check, ends the call
        // without starting a task.
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } catch (RuntimeException ex) {
            return;
        }

        // Start a new task only if none is running.
        if (null == mLocationTask || mLocationTask.getStatus() == LocationTask.Status.FINISHED) {
            // These callbacks write the singleton's fields. The two update methods are invoked
            // from the task's background thread, and onPostExecute from the main thread.
            mLocationTask = new LocationTask(context, new LocationTask.LocationCallback() {

                @Override
                public void onAddressUpdated(Address address) {
                    mAddress = address;
                    if(mAddress != null) {
                        // Hands the code to PrefsUtils, the same helper getDeviceCountryCode reads
                        // as its second fallback.
                        PrefsUtils.saveLastKnownCountryCode(context, mAddress.getCountryCode());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Const.ACTION_ADDRESS_CHANGED));
                    }
                }

                @Override
                public void onLocationUpdated(Location location) {
                    mLocation = location;
                }

                @Override
                public void onPostExecute() {
                    // Clearing the reference lets the next updateLocation call start a fresh task.
                    mLocationTask = null;
                }
            });

            // Runs on AsyncTask's shared serial executor, so this task queues behind any other
            // AsyncTask using that executor.
            mLocationTask.executeOnExecutor(LocationTask.SERIAL_EXECUTOR);
        }
    }
}
