/*
 * Holds one nearby place as Gson reads it from JSON, filling the five private fields through their
 * SerializedName keys; the class has only getters, so its values come from parsing alone and stay
 * fixed afterwards.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of interest near a house: its name, category, position and distance in metres.
 */
public class HouseDetailPOI {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Gson leaves a double at 0.0 and a String at null when its key is missing, so a zero distance
     * or position here can also mean the value was absent.
     */
    @SerializedName("Distance")
    @Expose
    private double distance;
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;

    public String getCategory() {
        return category;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
