/*
 * Holds the full detail of one house listing, read by Gson from a JSON response and also stored by
 * Room as a table row keyed by HFID. Fields marked @Ignore carry nested objects and lists that
 * exist only in memory, in JSON and under Java serialization. They are never columns, so a row
 * read back from the table has them null, apart from pictures, which starts as an empty list. The
 * three fields without @Expose are columns that app code fills through their setters. Every other
 * member is a plain getter or setter with no validation or copying.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class HouseForSellDetail extends RecyclerViewBase implements Serializable {

    /*
     * Expose means the field should be serialized in toJson and deserialized in fromJson
     * SerializedName gives the name of the field's JSON counterpart
     */

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("Agent")
    @Ignore
    private Agent agent;

    /**
     * No initializer, so unlike pictures this list is null, not empty, when the response omits
     * Badges; callers must check for null before iterating.
     */
    @Expose
    @SerializedName("Badges")
    @Ignore
    private List<Badges> badges;

    @Expose
    @SerializedName("BarrierFree")
    private String barrierFree;

    /**
     * Primitive numbers default to zero when the key is absent, so a missing building age cannot
     * be told apart from a reported age of zero. The same holds for the prices, coordinates, area
     * and parking figures below.
     */
    @Expose
    @SerializedName("BuildingAge")
    private double buildingAge;

    @Expose
    @SerializedName("CaseDescription")
    private String caseDescription;

    @Expose
    @SerializedName("CaseName")
    private String caseName;

    @Expose
    @SerializedName("CaseNumber")
    private String caseNumber;

    @Expose
    @SerializedName("CaseTypeShow")
    private String caseTypeShow;

    @Expose
    @SerializedName("Community")
    @Ignore
    private Community community;

    private String cover;

    @Expose
    @SerializedName("DirLoca")
    private String dirLoca;

    @Expose
    @SerializedName("County")
    private String County;

    @Expose
    @SerializedName("District")
    private String District;

    @Expose
    @SerializedName("ExtraPatternShow")
    private String extraPatternShow;

    @Expose
    @SerializedName("FloorPlan")
    private String floorPlan;

    @Expose
    @SerializedName("FloorShow")
    private String floorShow;

    @Expose
    @SerializedName("FullPatternShow")
    private String fullPatternShow;

    /**
     * Room primary key with no auto-generation, so every inserted row must carry its own HFID. The
     * -1 initializer survives Gson parsing when HFID is absent, because Gson uses the no-argument
     * constructor. Two such instances would therefore share the key -1.
     */
    @NonNull
    @PrimaryKey
    @Expose
    @SerializedName("HFID")
    private long HFID = -1;

    @Expose
    @SerializedName("IStagingUrl")
    private String IStagingUrl;

    @Expose
    @SerializedName("LastPrice")
    private double lastPrice;

    @Expose
    @SerializedName("Latitude")
    private double latitude;

    @Expose
    @SerializedName("Longitude")
    private double longitude;

    @Expose
    @SerializedName("MainMaterial")
    private String mainMaterial;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("ParkingExpense")
    private long parkingExpense;

    @Expose
    @SerializedName("ParkingMode")
    private String parkingMode;

    @Expose
    @SerializedName("ParkingType")
    private String parkingType;

    @Expose
    @SerializedName("PatternShow")
    private String patternShow;

    @Expose
    @SerializedName("Payment")
    private long payment;

    /**
     * Starts as an empty list, so getPictures returns an empty list, not null, when Pictures is
     * absent from the JSON or the object comes from Room. An explicit null in the JSON, or
     * setPictures(null), still replaces it with null.
     */
    @Expose
    @SerializedName("Pictures")
    @Ignore
    private List<Picture> pictures = new ArrayList<>();

    @Expose
    @SerializedName("Price")
    private double price;

    @Expose
    @SerializedName("PriceNote")
    private String priceNote;

    /**
     * The JSON key PriceReductionPercentage maps to a shorter field name. The value is stored and
     * returned as given, with no conversion between a fraction and a percent.
     */
    @Expose
    @SerializedName("PriceReductionPercentage")
    private double priceReduction;

    @Expose
    @SerializedName("PurposeShow")
    private String purposeShow;

    /**
     * Primitive boolean, so an absent RDCheap reads as false.
     */
    @Expose
    @SerializedName("RDCheap")
    private boolean RDCheap;

    @Expose
    @SerializedName("RDPrice")
    private double RDPrice;

    @Expose
    @SerializedName("RegArea")
    private double regArea;

    @Expose
    @SerializedName("RegAreaNote")
    private String regAreaNote;

    @Expose
    @SerializedName("RoadWideShow")
    private String roadWideShow;

    /**
     * Another ignored list with no initializer: it is null when the key is absent, and Room never
     * persists it.
     */
    @Expose
    @SerializedName("SalesHighlights")
    @Ignore
    private List<String> salesHighlights;

    @Expose
    @SerializedName("ShareLink")
    private String ShareLink;

    @Expose
    @SerializedName("SideRoom")
    private String sideRoom;

    @Expose
    @SerializedName("StaticMapUrl")
    private String StaticMapUrl;

    @Expose
    @SerializedName("TotalRoom")
    private int TotalRoom;

    @Expose
    @SerializedName("TranScript")
    @Ignore
    private TranScript tranScript;

    /**
     * Held as text, unlike price and lastPrice, so it is shown as received and cannot be used in
     * arithmetic without parsing.
     */
    @Expose
    @SerializedName("UnitPrice")
    private String unitPrice;

    @Expose
    @SerializedName("VideoGuide")
    @Ignore
    private VideoGuide videoGuide;

    @Expose
    @SerializedName("Zoning")
    private String zoning;

    @Expose
    @SerializedName("PreSalePropertyResaleWarningShow")
    private String preSaleWarningText;

    //------for use in code

    private String mapCaseName;

    private String visitDate;

    public String getAddress() {
        return address;
    }

    public Agent getAgent() {
        return agent;
    }

    public List<Badges> getBadges() {
        return badges;
    }

    public String getBarrierFree() {
        return barrierFree;
    }

    public double getBuildingAge() {
        return buildingAge;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseTypeShow() {
        return caseTypeShow;
    }

    public Community getCommunity() {
        return community;
    }

    public String getCounty() {
        return County;
    }

    public String getCover() {
        return cover;
    }

    public String getDirLoca() {
        return dirLoca;
    }

    public String getDistrict() {
        return District;
    }

    public String getExtraPatternShow() {
        return extraPatternShow;
    }

    public String getFloorPlan() {
        return floorPlan;
    }

    public String getFloorShow() {
        return floorShow;
    }

    public String getFullPatternShow() {
        return fullPatternShow;
    }

    /**
     * Returns -1 for an instance whose HFID was never set by JSON or setHFID.
     */
    public long getHFID() {
        return HFID;
    }

    public String getIStagingUrl() {
        return IStagingUrl;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainMaterial() {
        return mainMaterial;
    }

    public String getMapCaseName() {
        return mapCaseName;
    }

    public String getMessage() {
        return message;
    }

    public long getParkingExpense() {
        return parkingExpense;
    }

    public String getParkingMode() {
        return parkingMode;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getPatternShow() {
        return patternShow;
    }

    public long getPayment() {
        return payment;
    }

    /**
     * Returns the live list, so adding to or clearing it changes this object's pictures directly.
     */
    public List<Picture> getPictures() {
        return pictures;
    }

    public String getPreSaleWarningText() {
        return preSaleWarningText;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public double getPriceReduction() {
        return priceReduction;
    }

    public String getPurposeShow() {
        return purposeShow;
    }

    public boolean getRDCheap() {
        return RDCheap;
    }

    public double getRDPrice() {
        return RDPrice;
    }

    public double getRegArea() {
        return regArea;
    }

    public String getRegAreaNote() {
        return regAreaNote;
    }

    public String getRoadWideShow() {
        return roadWideShow;
    }

    /**
     * Returns the list held, which may be null; iterating it directly throws NullPointerException
     * when the response had no SalesHighlights.
     */
    public List<String> getSalesHighlights() {
        return salesHighlights;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public String getSideRoom() {
        return sideRoom;
    }

    public String getStaticMapUrl() {
        return StaticMapUrl;
    }

    public int getTotalRoom() {
        return TotalRoom;
    }

    public TranScript getTranScript() {
        return tranScript;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public VideoGuide getVideoGuide() {
        return videoGuide;
    }

    /**
     * Returns whatever string code stored, with no date format enforced here. It is null until
     * setVisitDate is called or Room loads a stored value.
     */
    public String getVisitDate() {
        return visitDate;
    }

    public String getZoning() {
        return zoning;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public void setBadges(List<Badges> badges) {
        this.badges = badges;
    }

    public void setBarrierFree(String barrierFree) {
        this.barrierFree = barrierFree;
    }

    public void setBuildingAge(double buildingAge) {
        this.buildingAge = buildingAge;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCaseTypeShow(String caseTypeShow) {
        this.caseTypeShow = caseTypeShow;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    /**
     * The parameter is lowercase while the field is capitalised, so the plain assignment reaches
     * the field without this.
     */
    public void setCounty(String county) {
        County = county;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirLoca(String dirLoca) {
        this.dirLoca = dirLoca;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setExtraPatternShow(String extraPatternShow) {
        this.extraPatternShow = extraPatternShow;
    }

    public void setFloorPlan(String floorPlan) {
        this.floorPlan = floorPlan;
    }

    public void setFloorShow(String floorShow) {
        this.floorShow = floorShow;
    }

    public void setFullPatternShow(String fullPatternShow) {
        this.fullPatternShow = fullPatternShow;
    }

    /**
     * Changing the id of an instance already stored makes Room treat it as a different row, since
     * HFID is the primary key.
     */
    public void setHFID(long HFID) {
        this.HFID = HFID;
    }

    public void setIStagingUrl(String IStagingUrl) {
        this.IStagingUrl = IStagingUrl;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainMaterial(String mainMaterial) {
        this.mainMaterial = mainMaterial;
    }

    public void setMapCaseName(String mapCaseName) {
        this.mapCaseName = mapCaseName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParkingExpense(long parkingExpense) {
        this.parkingExpense = parkingExpense;
    }

    public void setParkingMode(String parkingMode) {
        this.parkingMode = parkingMode;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPatternShow(String patternShow) {
        this.patternShow = patternShow;
    }

    public void setPayment(long payment) {
        this.payment = payment;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show through
     * getPictures.
     */
    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setPreSaleWarningText(String preSaleWarningText) {
        this.preSaleWarningText = preSaleWarningText;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public void setPriceReduction(double priceReduction) {
        this.priceReduction = priceReduction;
    }

    public void setPurposeShow(String purposeShow) {
        this.purposeShow = purposeShow;
    }

    public void setRDCheap(boolean RDCheap) {
        this.RDCheap = RDCheap;
    }

    public void setRDPrice(double RDPrice) {
        this.RDPrice = RDPrice;
    }

    public void setRegArea(double regArea) {
        this.regArea = regArea;
    }

    public void setRegAreaNote(String regAreaNote) {
        this.regAreaNote = regAreaNote;
    }

    public void setRoadWideShow(String roadWideShow) {
        this.roadWideShow = roadWideShow;
    }

    public void setSalesHighlights(List<String> salesHighlights) {
        this.salesHighlights = salesHighlights;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public void setSideRoom(String sideRoom) {
        this.sideRoom = sideRoom;
    }

    public void setStaticMapUrl(String staticMapUrl) {
        StaticMapUrl = staticMapUrl;
    }

    public void setTotalRoom(int totalRoom) {
        TotalRoom = totalRoom;
    }

    public void setTranScript(TranScript tranScript) {
        this.tranScript = tranScript;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVideoGuide(VideoGuide videoGuide) {
        this.videoGuide = videoGuide;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * Like every setter here, it stores the value unchecked, so null or empty text passes straight
     * through to Room and Gson.
     */
    public void setZoning(String zoning) {
        this.zoning = zoning;
    }
}
