/*
 * Gson model for one part of a deal's use breakdown, held by CommunityDoorplateCasePartObject as
 * either its build part or its land part. It holds a count, a Pin figure, a list of purpose zones
 * and a list of zone names.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityDoorPlateCasePart {
    @Expose
    @SerializedName("Count")
    private int count;
    @Expose
    @SerializedName("Pin")
    private double pin;
    /**
     * Both lists start empty. Gson creates this object through its no-argument constructor, so a
     * missing PurposeZones or ZoneList key keeps the empty list instead of null.
     */
    @Expose
    @SerializedName("PurposeZones")
    private List<CommunityDoorplateBuildPartZones> purposeZones = new ArrayList<>();
    @Expose
    @SerializedName("ZoneList")
    private List<String> zoneList = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public double getPin() {
        return pin;
    }

    public List<CommunityDoorplateBuildPartZones> getPurposeZones() {
        return purposeZones;
    }

    public List<String> getZoneList() {
        return zoneList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPin(double pin) {
        this.pin = pin;
    }

    public void setPurposeZones(List<CommunityDoorplateBuildPartZones> purposeZones) {
        this.purposeZones = purposeZones;
    }

    public void setZoneList(List<String> zoneList) {
        this.zoneList = zoneList;
    }
}
