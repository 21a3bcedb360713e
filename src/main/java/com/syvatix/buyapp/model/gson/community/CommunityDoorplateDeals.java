/*
 * Gson model for one deal case under a doorplate, usable as a RecyclerViewBase item. It holds Date
 * and Floor strings, a special-trade flag, percentage, per-pin and total prices, and a long SID.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class CommunityDoorplateDeals extends RecyclerViewBase {

    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Floor")
    private String floor;
    /**
     * Gson binds by field, not by accessor, so the key IsSpecialTrade reaches this field through
     * the annotation even though the accessors are named isSpecialTrade and setSpecialTrade. An
     * absent key leaves it false.
     */
    @Expose
    @SerializedName("IsSpecialTrade")
    private boolean isSpecialTrade;
    @Expose
    @SerializedName("Percentage")
    private double percentage;
    @Expose
    @SerializedName("PinPrice")
    private double pinPrice;
    @Expose
    @SerializedName("SID")
    private long sid;
    @Expose
    @SerializedName("TotalPrice")
    private double totalPrice;

    /**
     * Overrides the RecyclerViewBase getter, so the base type returns the Date from this deal's
     * JSON.
     */
    @Override
    public String getDate() {
        return date;
    }

    public String getFloor() {
        return floor;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getPinPrice() {
        return pinPrice;
    }

    public long getSid() {
        return sid;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isSpecialTrade() {
        return isSpecialTrade;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setPinPrice(double pinPrice) {
        this.pinPrice = pinPrice;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSpecialTrade(boolean specialTrade) {
        this.isSpecialTrade = specialTrade;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
