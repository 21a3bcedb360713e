/*
 * Maps a building's community data from JSON. @SerializedName ties each capitalized key, such as
 * "BuildingID", to a camel-case field, and the accessors only read and write those fields. A key
 * absent from the JSON leaves its field at null or 0.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {
    /**
     * Zero here also stands for a missing "BuildingID" key, so the two cases cannot be told apart.
     */
    @Expose
    @SerializedName("BuildingID")
    private long buildingID;

    @Expose
    @SerializedName("BuildingName")
    private String buildingName;

    @Expose
    @SerializedName("ElevatorShow")
    private String elevatorShow;

    /**
     * Held as a long, so a JSON value with a fractional part, such as 1500.5, cannot be read into
     * it and Gson fails the parse rather than rounding.
     */
    @Expose
    @SerializedName("ManageFee")
    private long manageFee;

    @Expose
    @SerializedName("ManageType")
    private String manageType;

    @Expose
    @SerializedName("PublicSquare")
    private String publicSquare;


    public long getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(long buildingID) {
        this.buildingID = buildingID;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getElevatorShow() {
        return elevatorShow;
    }

    public void setElevatorShow(String elevatorShow) {
        this.elevatorShow = elevatorShow;
    }

    public long getManageFee() {
        return manageFee;
    }

    public void setManageFee(long manageFee) {
        this.manageFee = manageFee;
    }

    public String getManageType() {
        return manageType;
    }

    public void setManageType(String manageType) {
        this.manageType = manageType;
    }

    public String getPublicSquare() {
        return publicSquare;
    }

    public void setPublicSquare(String publicSquare) {
        this.publicSquare = publicSquare;
    }
}
