/*
 * Gson model for one past deal in a doorplate's history, usable as a RecyclerViewBase item. It
 * holds prices, a rate and an area as doubles, with note strings beside them, plus a contract
 * record, the building age and a SID. Its date accessors override RecyclerViewBase, so the base
 * type sees the Date key from the JSON.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class CommunityDoorplateDealHistory extends RecyclerViewBase {

    @Expose
    @SerializedName("BuildingAge")
    private double buildingAge;
    @Expose
    @SerializedName("ContractRecord")
    private String contractRecord;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("DealNote")
    private String dealNote;
    @Expose
    @SerializedName("ParkingText")
    private String parkingText;
    /**
     * Price, UnitPrice and PriceRate are kept as parsed doubles. Their note strings arrive as
     * separate keys and are not combined with the numbers here.
     */
    @Expose
    @SerializedName("Price")
    private double price;
    @Expose
    @SerializedName("PriceNote")
    private String priceNote;
    @Expose
    @SerializedName("PriceRate")
    private double priceRate;
    @Expose
    @SerializedName("RegArea")
    private double regArea;
    /**
     * SID is an int here, while CommunityDoorplateDeals keeps its SID as a long. Gson throws
     * JsonSyntaxException for a value beyond int range or with a fraction, and that fails the
     * whole parse.
     */
    @Expose
    @SerializedName("SID")
    private int sid;
    @Expose
    @SerializedName("UnitPrice")
    private double unitPrice;
    @Expose
    @SerializedName("UnitPriceNote")
    private String unitPriceNote;

    public double getBuildingAge() {
        return buildingAge;
    }

    public String getContractRecord() {
        return contractRecord;
    }

    /**
     * Overrides the RecyclerViewBase getter, so code holding this object as a RecyclerViewBase
     * reads the Date string stored here, unparsed.
     */
    @Override
    public String getDate() {
        return date;
    }

    public String getDealNote() {
        return dealNote;
    }

    public String getParkingText() {
        return parkingText;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public double getPriceRate() {
        return priceRate;
    }

    public double getRegArea() {
        return regArea;
    }

    public int getSid() {
        return sid;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnitPriceNote() {
        return unitPriceNote;
    }

    public void setBuildingAge(double buildingAge) {
        this.buildingAge = buildingAge;
    }

    public void setContractRecord(String contractRecord) {
        this.contractRecord = contractRecord;
    }

    /**
     * The matching override; it writes the same field that getDate returns.
     */
    @Override
    public void setDate(String date) {
        this.date = date;
    }

    public void setDealNote(String dealNote) {
        this.dealNote = dealNote;
    }

    public void setParkingText(String parkingText) {
        this.parkingText = parkingText;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public void setPriceRate(double priceRate) {
        this.priceRate = priceRate;
    }

    public void setRegArea(double regArea) {
        this.regArea = regArea;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceNote(String unitPriceNote) {
        this.unitPriceNote = unitPriceNote;
    }
}
