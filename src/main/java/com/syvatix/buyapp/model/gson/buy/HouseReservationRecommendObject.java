/*
 * Holds one recommended house as Gson reads it, plus a selection flag. Every response field is
 * read-only after parsing; selected is the only value code can change, through setSelected.
 */
package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One house recommended after a reservation. selected is local state (whether it goes into the
 * next reservation) and is not read from the response.
 */
public class HouseReservationRecommendObject extends RecyclerViewBase {
    /**
     * Read as a long, so the JSON HFID must be numeric; a missing value leaves 0.
     */
    @SerializedName("HFID")
    @Expose
    private long HFID;
    @SerializedName("CaseName")
    @Expose
    private String caseName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("CoverPicture")
    @Expose
    private String coverPicture;
    @SerializedName("PatternShow")
    @Expose
    private String patternShow;
    /**
     * Price and LastPrice are doubles and default to 0 when absent, so a real price of 0 cannot be
     * told apart from a missing one.
     */
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("LastPrice")
    @Expose
    private double lastPrice;
    @SerializedName("RegArea")
    @Expose
    private double regArea;
    @SerializedName("ReserveSuccess")
    @Expose
    private boolean reserveSuccess;

    /**
     * Carries neither annotation; where Gson reads only exposed fields it is skipped, so it starts
     * false for every parsed item.
     */
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public long getHFID() {
        return HFID;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public String getPatternShow() {
        return patternShow;
    }

    public double getPrice() {
        return price;
    }

    public double getRegArea() {
        return regArea;
    }

    public boolean isReserveSuccess() {
        return reserveSuccess;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
