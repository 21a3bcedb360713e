/*
 * Holds one point of a price trend: a date string, its year and month, and a price read as a
 * float. CommunityTrendSummary uses this type for both its Building and District series, so any
 * change here changes both. Missing numbers decode as 0.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTrendBuildingAndDistrict {
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Month")
    @Expose
    private int month;
    @SerializedName("PinPrice")
    @Expose
    private float pinPrice;
    @SerializedName("Year")
    @Expose
    private int year;

    public String getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }

    public float getPinPrice() {
        return pinPrice;
    }

    public int getYear() {
        return year;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPinPrice(float pinPrice) {
        this.pinPrice = pinPrice;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
