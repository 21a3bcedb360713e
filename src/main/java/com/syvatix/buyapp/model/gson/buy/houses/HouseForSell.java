/*
 * Carries one for-sale listing as Gson reads it from JSON. @SerializedName binds each key, such as
 * "HFID" or "IsDisplayVideoGuide", to a field, and the accessors read or write those fields with
 * no checks or conversion. Nested data arrives through the AdlocationObject field. The tag field
 * has neither annotation, so a Gson built to need @Expose skips it. The class extends
 * RecyclerViewBase and is Serializable, so Java serialization writes every field, including
 * adLocation.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

import java.io.Serializable;

/**
 * data class is a class that use for store or represent data only
 * without logic. It just contain variable or attribute about the data.
 * It might be also need to override some method.
 */

public class HouseForSell extends RecyclerViewBase implements Serializable {
    /**
     * Read as a long, so a fractional JSON number fails the parse; a missing key leaves 0.
     */
    @SerializedName("HFID")
    @Expose
    private long HFID;
    @SerializedName("MessageID")
    @Expose
    private long messageId;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("BuildingAge")
    @Expose
    private double buildingAge;
    @SerializedName("CoverPicture")
    @Expose
    private String coverPicture;
    @SerializedName("CaseName")
    @Expose
    private String caseName;
    @SerializedName("PatternShow")
    @Expose
    private String patternShow;
    @SerializedName("FullPatternShow")
    @Expose
    private String fullPatterShow;
    /**
     * Price, LastPrice, RDPrice and SubscribePrice are separate keys. Nothing here derives one
     * from another, so each holds exactly what the JSON sent.
     */
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("PriceNote")
    @Expose
    private String priceNote;
    @SerializedName("PriceReductionPercentage")
    @Expose
    private double priceReductionPercentage;
    @SerializedName("LastPrice")
    @Expose
    private double lastPrice;
    /**
     * Kept as text, unlike the numeric price fields, so getNewPriceDown returns the JSON string
     * unchanged.
     */
    @SerializedName("NewPriceDown")
    @Expose
    private String newPriceDown;
    @SerializedName("RegArea")
    @Expose
    private double regArea;
    /**
     * Gson binds by field, so the "IsNewCase" key maps here even though the accessors are named
     * isNewCase and setNewCase.
     */
    @SerializedName("IsNewCase")
    @Expose
    private boolean isNewCase;
    @SerializedName("Ads")
    @Expose
    private int ads;
    /**
     * A missing "Latitude" or "Longitude" key leaves 0.0, which cannot be told apart from a real
     * coordinate of 0.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    /**
     * Gson builds the nested AdlocationObject from the "AdLocation" JSON object. The field stays
     * null when the key is absent or null, and it must itself be Serializable whenever this object
     * is serialized with a non-null value.
     */
    @SerializedName("AdLocation")
    @Expose
    private AdlocationObject adLocation;
    @SerializedName("Cover")
    @Expose
    private String cover;
    /**
     * The getter is getRDCheap rather than an is-prefixed name; Gson ignores accessors, so this
     * does not affect parsing.
     */
    @SerializedName("RDCheap")
    @Expose
    private boolean RDCheap;
    @SerializedName("RDPrice")
    @Expose
    private double RDPrice;
    /**
     * Times are kept as the raw strings from JSON; nothing here parses or checks their format.
     */
    @SerializedName("CreateTime")
    @Expose
    private String createTime;
    @SerializedName("UpTime")
    @Expose
    private String upTime;
    @SerializedName("WebState")
    @Expose
    private int webState;
    @SerializedName("HasRead")
    @Expose
    private boolean hasRead;
    /**
     * Read as an int, unlike the boolean HasRead, so a JSON true or false for "Subscribed" makes
     * Gson fail the parse.
     */
    @SerializedName("Subscribed")
    @Expose
    private int subscribed;
    @SerializedName("SubscribePrice")
    @Expose
    private double subscribePrice;
    @SerializedName("District")
    @Expose
    private String District;

    @SerializedName("Flag")
    @Expose
    private long flag;

    @SerializedName("IStagingUrl")
    @Expose
    private String IStagingUrl;

    /**
     * The false initializer equals the boolean default, so a missing "IsDisplayVideoGuide" key
     * yields false whether or not Gson runs the constructor.
     */
    @Expose
    @SerializedName("IsDisplayVideoGuide")
    private boolean isVideoGuideDisplay = false;

    private int tag;


    public AdlocationObject getAdLocation() {
        return adLocation;
    }

    public String getAddress() {
        return address;
    }

    public int getAds() {
        return ads;
    }

    public double getBuildingAge() {
        return buildingAge;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistrict() {
        return District;
    }

    public long getFlag() {
        return flag;
    }

    public String getFullPatterShow() {
        return fullPatterShow;
    }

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

    public String getNewPriceDown() {
        return newPriceDown;
    }

    public String getPatternShow() {
        return patternShow;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public double getPriceReductionPercentage() {
        return priceReductionPercentage;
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

    public double getSubscribePrice() {
        return subscribePrice;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public int getTag() {
        return tag;
    }

    public String getUpTime() {
        return upTime;
    }

    public int getWebState() {
        return webState;
    }

    public boolean isNewCase() {
        return isNewCase;
    }

    public boolean isVideoGuideDisplay() {
        return isVideoGuideDisplay;
    }

    public void setAdLocation(AdlocationObject adLocation) {
        this.adLocation = adLocation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public void setBuildingAge(double buildingAge) {
        this.buildingAge = buildingAge;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setFullPatterShow(String fullPatterShow) {
        this.fullPatterShow = fullPatterShow;
    }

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

    public void setNewCase(boolean newCase) {
        isNewCase = newCase;
    }

    public void setNewPriceDown(String newPriceDown) {
        this.newPriceDown = newPriceDown;
    }

    public void setPatternShow(String patternShow) {
        this.patternShow = patternShow;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    // Does not store the value; the field is only filled by deserialization
    public void setPriceReductionPercentage(double priceReductionPercentage) {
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

    public void setSubscribePrice(double subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setVideoGuideDisplay(boolean videoGuideDisplay) {
        isVideoGuideDisplay = videoGuideDisplay;
    }

    public void setWebState(int webState) {
        this.webState = webState;
    }
}
