/*
 * Community detail record with two roles: Gson fills it from a JSON response, and Room stores it
 * as a table row keyed by ID. The @Ignore fields are Agent, Description, Photo and HouseOnSale.
 * They are parsed from JSON but are not columns, so an object loaded from Room has Agent and
 * Description null and both lists empty. cover and visitDate work the other way round: they lack
 * @Expose, so a Gson reading only exposed fields leaves them null, yet Room keeps them as columns.
 */
package com.syvatix.buyapp.model.gson.community;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;
import com.syvatix.buyapp.model.gson.buy.houses.Agent;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.ArrayList;
import java.util.List;

@Entity
public class CommunityDetailResult extends RecyclerViewBase {

    @Expose
    private String Address;
    /**
     * Room ignores this field, so it is filled only by Gson or setAgent. It is null on an object
     * read back from the table.
     */
    @Expose
    @Ignore
    private Agent Agent;
    @Expose
    private String ArcType;
    @Expose
    private String Areas;
    @Expose
    private String Artificer;
    @Expose
    private String Basement;
    @Expose
    private String BuildDate;
    @Expose
    private String Builder;
    @Expose
    private String Caption;
    @Expose
    private String Constructer;
    @Expose
    private String County;
    @Expose
    @Ignore
    private CommunityDescription Description;
    @Expose
    private String District;
    @Expose
    private String FloorHouse;
    @Expose
    private String FloorUp;
    /**
     * Taken straight from the JSON. Nothing here keeps it equal to the size of HouseOnSale.
     */
    @Expose
    private int HouseOnSaleCount;
    /**
     * The server's ID is the primary key without auto-generation, so two results with the same ID
     * refer to the same row. A newly constructed object starts at 0.
     */
    @Expose
    @SerializedName("ID")
    @PrimaryKey
    @NonNull
    private long ID;
    @Expose
    private double Latitude;
    @Expose
    private double Longitude;
    @Expose
    private String ManageType;
    /**
     * Starts as an empty list, so a missing Photo key, or an object Room builds, gives an empty
     * list rather than null. getPhoto returns this list itself, not a copy.
     */
    @Expose
    @Ignore
    private List<CommunityPhotos> Photo = new ArrayList<>();
    @Expose
    private String ShareLink;
    @Expose
    private String StaticMapUrl;
    @Expose
    private int Subscribed;
    @Expose
    private int TotalHouse;
    @Expose
    private double UnitPrice;
    @Expose
    private String WallType;
    /**
     * Same defaults as Photo: empty when the key is absent from the JSON, and always empty on a
     * row read back from Room, because Room skips it.
     */
    @Expose
    @Ignore
    private List<HouseForSell> HouseOnSale = new ArrayList<>();

    private String cover;
    /**
     * Like cover, this is a Room column outside Gson's exposed set. It is kept as a plain String
     * with no date parsing here.
     */
    private String visitDate;

    public String getAddress() {
        return Address;
    }

    public Agent getAgent() {
        return Agent;
    }

    public String getArcType() {
        return ArcType;
    }

    public String getAreas() {
        return Areas;
    }

    public String getArtificer() {
        return Artificer;
    }

    public String getBasement() {
        return Basement;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public String getBuilder() {
        return Builder;
    }

    public String getCaption() {
        return Caption;
    }

    public String getConstructer() {
        return Constructer;
    }

    public String getCounty() {
        return County;
    }

    public String getCover() {
        return cover;
    }

    public CommunityDescription getDescription() {
        return Description;
    }

    public String getDistrict() {
        return District;
    }

    public String getFloorHouse() {
        return FloorHouse;
    }

    public String getFloorUp() {
        return FloorUp;
    }

    public List<HouseForSell> getHouseOnSale() {
        return HouseOnSale;
    }

    public int getHouseOnSaleCount() {
        return HouseOnSaleCount;
    }

    public long getID() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getManageType() {
        return ManageType;
    }

    public List<CommunityPhotos> getPhoto() {
        return Photo;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public String getStaticMapUrl() {
        return StaticMapUrl;
    }

    public int getSubscribed() {
        return Subscribed;
    }

    public int getTotalHouse() {
        return TotalHouse;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getWallType() {
        return WallType;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAgent(Agent agent) {
        Agent = agent;
    }

    public void setArcType(String arcType) {
        ArcType = arcType;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

    public void setArtificer(String artificer) {
        Artificer = artificer;
    }

    public void setBasement(String basement) {
        Basement = basement;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public void setBuilder(String builder) {
        Builder = builder;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setConstructer(String constructer) {
        Constructer = constructer;
    }

    public void setCounty(String county) {
        County = county;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(CommunityDescription description) {
        Description = description;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setFloorHouse(String floorHouse) {
        FloorHouse = floorHouse;
    }

    public void setFloorUp(String floorUp) {
        FloorUp = floorUp;
    }

    public void setHouseOnSale(List<HouseForSell> houseOnSale) {
        HouseOnSale = houseOnSale;
    }

    public void setHouseOnSaleCount(int houseOnSaleCount) {
        HouseOnSaleCount = houseOnSaleCount;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setManageType(String manageType) {
        ManageType = manageType;
    }

    /**
     * Replaces the list reference outright; passing null makes getPhoto return null instead of the
     * empty default.
     */
    public void setPhoto(List<CommunityPhotos> photo) {
        Photo = photo;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public void setStaticMapUrl(String staticMapUrl) {
        StaticMapUrl = staticMapUrl;
    }

    public void setSubscribed(int subscribed) {
        Subscribed = subscribed;
    }

    public void setTotalHouse(int totalHouse) {
        TotalHouse = totalHouse;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setWallType(String wallType) {
        WallType = wallType;
    }
}
