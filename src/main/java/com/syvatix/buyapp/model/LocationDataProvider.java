/*
 * Keeps the last known location as Gson JSON under its own key, in the same preference file that
 * AccountProvider uses. It returns the location as a three-element array indexed by LATITUDE,
 * LONGITUDE and ALTITUDE. init must supply a Context; before that, saves do nothing and reads
 * return zeros.
 */
package com.syvatix.buyapp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.syvatix.buyapp.model.orm.LocationRecord;

public class LocationDataProvider {
    private static final String TAG = "LocationDataProvider";
    /**
     * Indices into the array from getCurrentLocation, in the order latitude, longitude, altitude.
     */
    public static final int LATITUDE = 0x0000;
    public static final int LONGITUDE = 0x0001;
    public static final int ALTITUDE = 0x0002;

    private static LocationDataProvider mInstance = null;
    private static Context mContext;

    private LocationDataProvider() {
    }

    public static LocationDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new LocationDataProvider();
        }

        return mInstance;
    }

    public double[] getCurrentLocation() {
        // Returned unchanged when there is no Context or no stored record, since Gson gives null
        // for the empty default.
        double[] coordinate = new double[] {0.0, 0.0, 0.0};
        if (mContext == null) {
            return coordinate;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);

        String locationRecordJson = sharedPreferences.getString("PREFERENCE_KEY_CURRENT_LOCATION", "");
        LocationRecord locationRecord = new Gson().fromJson(locationRecordJson, LocationRecord.class);
        if (locationRecord == null) {
            return coordinate;
        }

        return new double[] {locationRecord.latitude, locationRecord.longitude, locationRecord.altitude};
    }

    public void init(Context applicationContext) {
        mContext = applicationContext;
    }

    /**
     * Writes a LocationRecord built with no arguments rather than deleting the key, so later reads
     * return that record's fields instead of the no-record zeros.
     */
    public void removeLocation() {
        saveLocation(null);
    }

    public void saveLocation(Location location) {
        if (mContext == null) {
            return;
        }

        LocationRecord updatedLocationRecord = (location == null)?
                new LocationRecord()
                :
                new LocationRecord(location.getLatitude(), location.getLongitude(), location.getAltitude());

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("PREFERENCE_KEY_CURRENT_LOCATION", new Gson().toJson(updatedLocationRecord));
        sharedPreferencesEditor.apply();
    }
}
