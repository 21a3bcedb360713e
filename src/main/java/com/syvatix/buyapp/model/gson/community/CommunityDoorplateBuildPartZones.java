/*
 * Gson model for one purpose zone inside a CommunityDoorPlateCasePart: a PurposeName with
 * Percentage and Pin numbers. It extends RecyclerViewBase so it can be placed in lists of that
 * type.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class CommunityDoorplateBuildPartZones extends RecyclerViewBase {
    @Expose
    @SerializedName("Percentage")
    private double percentage;
    /**
     * A double like the Pin total in CommunityDoorPlateCasePart. The two are parsed separately,
     * and nothing here adds up the zones to match the part.
     */
    @Expose
    @SerializedName("Pin")
    private double pin;
    @Expose
    @SerializedName("PurposeName")
    private String purposeName;

    public double getPercentage() {
        return percentage;
    }

    public double getPin() {
        return pin;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setPin(double pin) {
        this.pin = pin;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }
}
