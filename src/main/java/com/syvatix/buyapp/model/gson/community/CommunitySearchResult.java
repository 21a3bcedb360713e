/*
 * Describes one community as returned in search and recommendation responses, with Gson mapping
 * each annotated field from the JSON key in its @SerializedName. Next to the decoded data it keeps
 * a scroll position that callers set and read themselves. None of its fields are transient, so
 * Java serialization of an instance writes every one of them, the scroll position included.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunitySearchResult extends RecyclerViewBase implements Serializable {
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Caption")
    @Expose
    private String caption;
    @SerializedName("CoverPicture")
    @Expose
    private String coverPicture;
    /**
     * Kept as the raw int from JSON; nothing here gives particular values a meaning, and an absent
     * key reads as 0.
     */
    @SerializedName("HasDealRecord")
    @Expose
    private int hasDealRecord;
    @SerializedName("HouseholdsCount")
    @Expose
    private int houseHoldsCount;
    @SerializedName("Id")
    @Expose
    private long id;
    /**
     * Primitive doubles, so a response without coordinates leaves both at 0.0, which callers
     * cannot tell apart from a real zero coordinate.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("Pin")
    @Expose
    private String pin;
    /**
     * Starts empty so a missing PreviewAlbum key still gives callers an empty, non-null list.
     */
    @SerializedName("PreviewAlbum")
    @Expose
    private List<String> previewAlbum = new ArrayList<>();
    @SerializedName("SellCases")
    @Expose
    private int sellCases;
    @SerializedName("Subscribed")
    @Expose
    private int subscribed;
    @SerializedName("UnitPrice")
    @Expose
    private double unitPrice;

    private int scrollPosition;

    public String getAddress() {
        return address;
    }

    public String getCaption() {
        return caption;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getHasDealRecord() {
        return hasDealRecord;
    }

    public int getHouseHoldsCount() {
        return houseHoldsCount;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits by the caller change this
     * object.
     */
    public List<String> getPreviewAlbum() {
        return previewAlbum;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getSellCases() {
        return sellCases;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setHasDealRecord(int hasDealRecord) {
        this.hasDealRecord = hasDealRecord;
    }

    public void setHouseHoldsCount(int houseHoldsCount) {
        this.houseHoldsCount = houseHoldsCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPreviewAlbum(List<String> previewAlbum) {
        this.previewAlbum = previewAlbum;
    }

    /**
     * Stores any int as given; no range check ties it to a list size.
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }
    public void setSellCases(int sellCases) {
        this.sellCases = sellCases;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
