/*
 * Decodes the trend-summary response: average, highest, lowest and newest unit prices each paired
 * with a date string, plus a case type, a month value, a nested chart range and two price series.
 * Gson fills every annotated field straight from its JSON key and nothing is computed here, so the
 * average, maximum and minimum are whatever the server sent rather than values derived from the
 * series lists. Callers read the pieces through the getters after decoding.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityTrendSummary {
    @SerializedName("AverageDate")
    @Expose
    private String averageDate;
    @SerializedName("AverageUnitPrice")
    @Expose
    private double averageUnitPrice;
    @SerializedName("CaseType")
    @Expose
    private String caseType;
    /**
     * Has no initializer, so when the response has no Chart object getChart() returns null and
     * callers must check before reading its dates or prices.
     */
    @SerializedName("Chart")
    @Expose
    private CommunityTrendChart chart;
    @SerializedName("MaxDate")
    @Expose
    private String maxDate;
    /**
     * Doubles here, while the chart holds its bounds as ints; the two pairs are decoded
     * independently and are not required to match.
     */
    @SerializedName("MaxUnitPrice")
    @Expose
    private double maxUnitPrice;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MinDate")
    @Expose
    private String minDate;
    @SerializedName("MinUnitPrice")
    @Expose
    private double minUnitPrice;
    /**
     * An absent Month key decodes as 0.
     */
    @SerializedName("Month")
    @Expose
    private int month;
    @SerializedName("NewDate")
    @Expose
    private String newDate;
    @SerializedName("NewUnitPrice")
    @Expose
    private double newUnitPrice;

    /**
     * Both series start as empty lists, so an absent Building or District key yields an empty
     * series rather than null.
     */
    @SerializedName("Building")
    @Expose
    private List<CommunityTrendBuildingAndDistrict> buildingList = new ArrayList<>();
    @SerializedName("District")
    @Expose
    private List<CommunityTrendBuildingAndDistrict> districtList = new ArrayList<>();


    public String getAverageDate() {
        return averageDate;
    }

    public double getAverageUnitPrice() {
        return averageUnitPrice;
    }

    /**
     * Returns the stored list itself, so sorting or trimming it in a caller changes this summary.
     */
    public List<CommunityTrendBuildingAndDistrict> getBuildingList() {
        return buildingList;
    }

    public String getCaseType() {
        return caseType;
    }

    public CommunityTrendChart getChart() {
        return chart;
    }

    public List<CommunityTrendBuildingAndDistrict> getDistrictList() {
        return districtList;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public double getMaxUnitPrice() {
        return maxUnitPrice;
    }

    public String getMessage() {
        return message;
    }

    public String getMinDate() {
        return minDate;
    }

    public double getMinUnitPrice() {
        return minUnitPrice;
    }

    public int getMonth() {
        return month;
    }

    public String getNewDate() {
        return newDate;
    }

    public double getNewUnitPrice() {
        return newUnitPrice;
    }

    public void setAverageDate(String averageDate) {
        this.averageDate = averageDate;
    }

    public void setAverageUnitPrice(double averageUnitPrice) {
        this.averageUnitPrice = averageUnitPrice;
    }

    public void setBuildingList(List<CommunityTrendBuildingAndDistrict> buildingList) {
        this.buildingList = buildingList;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setChart(CommunityTrendChart chart) {
        this.chart = chart;
    }

    public void setDistrictList(List<CommunityTrendBuildingAndDistrict> districtList) {
        this.districtList = districtList;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void setMaxUnitPrice(double maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public void setMinUnitPrice(double minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public void setNewUnitPrice(double newUnitPrice) {
        this.newUnitPrice = newUnitPrice;
    }
}
