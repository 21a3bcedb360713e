package com.syvatix.buyapp.model.orm;

/**
 * The last known device location, kept as JSON in preferences. The no-arg constructor leaves all
 * three at 0.
 */
public class LocationRecord {
    public double latitude;
    public double longitude;
    public double altitude;

    public LocationRecord() {
    }

    public LocationRecord(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
