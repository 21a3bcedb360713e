/*
 * Gson model for the detail response of one doorplate's deals. It holds the address, the building
 * age, display strings for case type, floor and pattern, a use breakdown split into build and land
 * parts, and the list of past deals. The nested object and the history list are created up front,
 * so reading code gets empty values rather than null when those keys are absent.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityDoorplateDealDetailResult {
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("BuildingAge")
    private double buildingAge;
    @Expose
    @SerializedName("CaseTypeShow")
    private String caseTypeShow;
    /**
     * Defaults to a CommunityDoorplateCasePartObject whose own parts are also pre-built. For
     * example, getDealCaseUsePart().getBuildPart().getCount() yields 0 rather than throwing when
     * DealCaseUsePart is missing.
     */
    @Expose
    @SerializedName("DealCaseUsePart")
    private CommunityDoorplateCasePartObject dealCaseUsePart = new CommunityDoorplateCasePartObject();
    @Expose
    @SerializedName("FloorShow")
    private String floorShow;
    @Expose
    @SerializedName("LoggingId")
    private String loggingId;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("PatternShow")
    private String patternShow;
    /**
     * The JSON key is HistoryDeals while the field is historyList; only this annotation value ties
     * them together.
     */
    @Expose
    @SerializedName("HistoryDeals")
    private List<CommunityDoorplateDealHistory> historyList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public double getBuildingAge() {
        return buildingAge;
    }

    public String getCaseTypeShow() {
        return caseTypeShow;
    }

    public CommunityDoorplateCasePartObject getDealCaseUsePart() {
        return dealCaseUsePart;
    }

    public String getFloorShow() {
        return floorShow;
    }

    public List<CommunityDoorplateDealHistory> getHistoryList() {
        return historyList;
    }

    public String getPatternShow() {
        return patternShow;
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

    public void setDealCaseUsePart(CommunityDoorplateCasePartObject dealCaseUsePart) {
        this.dealCaseUsePart = dealCaseUsePart;
    }

    public void setFloorShow(String floorShow) {
        this.floorShow = floorShow;
    }

    public void setHistoryList(List<CommunityDoorplateDealHistory> historyList) {
        this.historyList = historyList;
    }

    public void setPatternShow(String patternShow) {
        this.patternShow = patternShow;
    }
}
