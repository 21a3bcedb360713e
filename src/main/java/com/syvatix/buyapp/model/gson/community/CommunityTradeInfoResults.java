/*
 * Represents one transaction record decoded by Gson from the JSON keys in each @SerializedName,
 * and held in the list of CommunityTradeInfoResult. It overrides the date accessors of
 * RecyclerViewBase, so base-class code asking for a date gets the Date string decoded here. Price,
 * area and unit price arrive as doubles next to separate note strings, and floors arrive as
 * strings; nothing in this class links or checks these values against each other.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class CommunityTradeInfoResults extends RecyclerViewBase {
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("BuildingAge")
    @Expose
    private double buildingAge;
    @SerializedName("CaseTypeShow")
    @Expose
    private String caseTypeShow;
    /**
     * Stored as the raw string from JSON; Year and Month are decoded separately and nothing keeps
     * them consistent with this value.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DealNote")
    @Expose
    private String dealNote;
    @SerializedName("DealType")
    @Expose
    private String dealType;
    /**
     * Kept as strings, so Gson accepts either a JSON string or a number for these two, and any
     * comparison or arithmetic needs the caller to parse them first.
     */
    @SerializedName("Floor")
    @Expose
    private String floor;
    @SerializedName("Month")
    @Expose
    private int month;
    /**
     * Primitive double: a missing key leaves 0.0, indistinguishable from a zero that was sent.
     */
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("PriceNote")
    @Expose
    private String priceNote;
    @SerializedName("RegArea")
    @Expose
    private double regArea;
    @SerializedName("RegAreaNote")
    @Expose
    private String regAreaNote;
    @SerializedName("TotalFloor")
    @Expose
    private String totalFloor;
    @SerializedName("UnitPrice")
    @Expose
    private double unitPrice;
    @SerializedName("UnitPriceNote")
    @Expose
    private String unitPriceNote;
    @SerializedName("Year")
    @Expose
    private int year;

    private int id;

    public String getAddress() {
        return address;
    }

    public double getBuildingAge() {
        return buildingAge;
    }

    public String getCaseTypeShow() {
        return caseTypeShow;
    }

    /**
     * Overrides the base accessor so dynamic dispatch returns this class's own decoded field, even
     * when called through a RecyclerViewBase reference.
     */
    @Override
    public String getDate() {
        return date;
    }

    public String getDealNote() {
        return dealNote;
    }

    public String getDealType() {
        return dealType;
    }

    public String getFloor() {
        return floor;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public double getRegArea() {
        return regArea;
    }

    public String getRegAreaNote() {
        return regAreaNote;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnitPriceNote() {
        return unitPriceNote;
    }

    public int getYear() {
        return year;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingAge(double buildingAge) {
        this.buildingAge = buildingAge;
    }

    public void setCaseTypeShow(String caseTypeShow) {
        this.caseTypeShow = caseTypeShow;
    }

    /**
     * Writes the same field getDate reads, keeping the base-class view of the date in step with
     * the decoded value.
     */
    @Override
    public void setDate(String date) {
        this.date = date;
    }

    public void setDealNote(String dealNote) {
        this.dealNote = dealNote;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public void setRegArea(double regArea) {
        this.regArea = regArea;
    }

    public void setRegAreaNote(String regAreaNote) {
        this.regAreaNote = regAreaNote;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceNote(String unitPriceNote) {
        this.unitPriceNote = unitPriceNote;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
