/*
 * Carries a listing's area breakdown as text values read by Gson from the TranScript object of a
 * detail response. Every field is a String, so numbers and units arrive exactly as the server
 * formats them, and nothing here parses or sums them. Any key missing from the JSON leaves its
 * field null.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because HouseForSellDetail holds an instance and implements Serializable;
 * Java serialization of the outer object fails at runtime if this nested value is not
 * serializable.
 */
public class TranScript implements Serializable {

    /*
     * Expose means the field should be serialized in toJson and deserialized in fromJson
     * SerializedName gives the name of the field's JSON counterpart
     */

    @Expose
    @SerializedName("AuxiArea")
    private String auxiArea;

    @Expose
    @SerializedName("CaseTypeIArea")
    private String caseTypeIArea;

    /**
     * Kept as text even though it names an area, so a caller that needs a number has to parse it
     * and handle null or non-numeric text itself.
     */
    @Expose
    @SerializedName("MainArea")
    private String mainArea;

    @Expose
    @SerializedName("ElevatorArea")
    private String elevatorArea;

    @Expose
    @SerializedName("MezzanineArea")
    private String mezzanineArea;

    @Expose
    @SerializedName("Platform")
    private String platform;

    @Expose
    @SerializedName("PublicArea")
    private String publicArea;

    @Expose
    @SerializedName("BasementArea")
    private String basementArea;

    @Expose
    @SerializedName("RegAreaWithCarArea")
    private String regAreaWithCarArea;

    @Expose
    @SerializedName("GazeboArea")
    private String gazeboArea;

    @Expose
    @SerializedName("PorchArea")
    private String porchArea;

    @Expose
    @SerializedName("LandPin")
    private String landPin;

    /**
     * Like every getter here, returns null when the response omitted the key, since no field has
     * an initializer.
     */
    public String getAuxiArea() {
        return auxiArea;
    }

    public String getCaseTypeIArea() {
        return caseTypeIArea;
    }

    public String getMainArea() {
        return mainArea;
    }

    public String getElevatorArea() {
        return elevatorArea;
    }

    public String getMezzanineArea() {
        return mezzanineArea;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPublicArea() {
        return publicArea;
    }

    public String getBasementArea() {
        return basementArea;
    }

    public String getRegAreaWithCarArea() {
        return regAreaWithCarArea;
    }

    public String getGazeboArea() {
        return gazeboArea;
    }

    public String getPorchArea() {
        return porchArea;
    }

    public String getLandPin() {
        return landPin;
    }

    /**
     * Setters only replace the held reference. None validates or normalises the text, so a value
     * set here would be emitted by Gson's toJson exactly as given.
     */
    public void setAuxiArea(String auxiArea) {
        this.auxiArea = auxiArea;
    }

    public void setCaseTypeIArea(String caseTypeIArea) {
        this.caseTypeIArea = caseTypeIArea;
    }

    public void setMainArea(String mainArea) {
        this.mainArea = mainArea;
    }

    public void setElevatorArea(String elevatorArea) {
        this.elevatorArea = elevatorArea;
    }

    public void setMezzanineArea(String mezzanineArea) {
        this.mezzanineArea = mezzanineArea;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPublicArea(String publicArea) {
        this.publicArea = publicArea;
    }

    public void setBasementArea(String basementArea) {
        this.basementArea = basementArea;
    }

    public void setRegAreaWithCarArea(String regAreaWithCarArea) {
        this.regAreaWithCarArea = regAreaWithCarArea;
    }

    public void setGazeboArea(String gazeboArea) {
        this.gazeboArea = gazeboArea;
    }

    public void setPorchArea(String porchArea) {
        this.porchArea = porchArea;
    }

    public void setLandPin(String landPin) {
        this.landPin = landPin;
    }
}
