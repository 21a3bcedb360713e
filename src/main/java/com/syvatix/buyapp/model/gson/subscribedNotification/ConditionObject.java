/*
 * Gson model for one saved search condition: Gson fills each field from the JSON key named in its
 * @SerializedName, and the getters and setters only read or replace that stored value. Keys
 * missing from the JSON leave primitive fields at zero and String fields at null, so a stored zero
 * cannot be told apart from a missing key. The list fields start empty and are handed out and
 * taken in by reference, so a caller that changes a returned list changes this object.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConditionObject {

    @SerializedName("Addr_AreaID")
    @Expose
    private String areaId;

    @SerializedName("Brand")
    @Expose
    private String brand;

    /**
     * Each H/L-suffixed pair (building age, floor, pin, price, room, unit price) is stored exactly
     * as received; no code here checks that the H value is not below the L value, or that either
     * is non-negative.
     */
    @SerializedName("BuildAgeH")
    @Expose
    private long buildingAgeH;

    @SerializedName("BuildAgeL")
    @Expose
    private long buildingAgeL;

    @SerializedName("CaseNo")
    @Expose
    private String caseNo;

    /**
     * The list-typed fields (case types, flags, HFIDs, purpose IDs) start as empty ArrayLists, so
     * reading one cannot give null unless the JSON holds an explicit null for that key or a setter
     * passes null in.
     */
    @SerializedName("CaseTypes")
    @Expose
    private List<String> caseTypes = new ArrayList<String>();

    @SerializedName("Addr_CityID")
    @Expose
    private String cityId;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Flags")
    @Expose
    private List<String> flags = new ArrayList<String>();

    @SerializedName("FloorH")
    @Expose
    private long floorH;

    @SerializedName("FloorL")
    @Expose
    private long floorL;

    @SerializedName("HFIDs")
    @Expose
    private List<String> hfids = new ArrayList<String>();

    @SerializedName("Keyword")
    @Expose
    private String keyword;

    @SerializedName("Level")
    @Expose
    private long level;

    @SerializedName("MRTArea")
    @Expose
    private String mrtArea;

    @SerializedName("MRTLineID")
    @Expose
    private String mrtLineId;

    /**
     * Parsed as a long, unlike the String MRT line ID above, so a non-numeric value under this key
     * makes parsing fail instead of being stored.
     */
    @SerializedName("MRTStationID")
    @Expose
    private long mrtStationId;

    /**
     * The NE_ and SW_ latitude/longitude keys are plain doubles that stay 0.0 when absent; they
     * are kept as four independent fields, with no check relating the NE values to the SW values.
     */
    @SerializedName("NE_Latitude")
    @Expose
    private double neLatitude;

    @SerializedName("NE_Longitude")
    @Expose
    private double neLongitude;

    @SerializedName("ParkingSpace")
    @Expose
    private long parkingSpace;

    @SerializedName("PinH")
    @Expose
    private long pinH;

    @SerializedName("PinL")
    @Expose
    private long pinL;

    @SerializedName("PriceH")
    @Expose
    private long priceH;

    @SerializedName("PriceL")
    @Expose
    private long priceL;

    @SerializedName("PurposeIDs")
    @Expose
    private List<String> purposeIds = new ArrayList<String>();

    @SerializedName("RoomH")
    @Expose
    private long roomH;

    @SerializedName("RoomL")
    @Expose
    private long roomL;

    @SerializedName("SW_Latitude")
    @Expose
    private double swLatitude;

    @SerializedName("SW_Longitude")
    @Expose
    private double swLongitude;

    @SerializedName("SchoolID")
    @Expose
    private String schoolId;

    @SerializedName("SchoolType")
    @Expose
    private long schoolType;

    /**
     * SearchDataUnit and SID are ints while most numeric fields here are long, so a JSON number
     * beyond int range in either key makes Gson throw during parsing instead of storing it.
     */
    @SerializedName("SearchDataUnit")
    @Expose
    private int searchDataUnit;

    @SerializedName("SID")
    @Expose
    private int sid;

    @SerializedName("UnitPriceH")
    @Expose
    private long unitPriceH;

    @SerializedName("UnitPriceL")
    @Expose
    private long unitPriceL;

    public String getAreaId() {
        return areaId;
    }

    public String getBrand() {
        return brand;
    }

    public long getBuildingAgeH() {
        return buildingAgeH;
    }

    public long getBuildingAgeL() {
        return buildingAgeL;
    }

    public String getCaseNo() {
        return caseNo;
    }

    /**
     * Returns the live list, not a copy: adding to or clearing it alters this object's state.
     */
    public List<String> getCaseTypes() {
        return caseTypes;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getFlags() {
        return flags;
    }

    public long getFloorH() {
        return floorH;
    }

    public long getFloorL() {
        return floorL;
    }

    public List<String> getHfids() {
        return hfids;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getLevel() {
        return level;
    }

    public String getMrtArea() {
        return mrtArea;
    }

    public String getMrtLineId() {
        return mrtLineId;
    }

    public long getMrtStationId() {
        return mrtStationId;
    }

    /**
     * The NE/SW getters use upper-case prefixes (getNELatitude, getSWLatitude) while their setters
     * use mixed case (setNeLatitude, setSwLatitude), so tools that pair getters with setters by
     * name will not match them.
     */
    public double getNELatitude() {
        return neLatitude;
    }

    public double getNELongitude() {
        return neLongitude;
    }

    public long getParkingSpace() {
        return parkingSpace;
    }

    public long getPinH() {
        return pinH;
    }

    public long getPinL() {
        return pinL;
    }

    public long getPriceH() {
        return priceH;
    }

    public long getPriceL() {
        return priceL;
    }

    public List<String> getPurposeIds() {
        return purposeIds;
    }

    public long getRoomH() {
        return roomH;
    }

    public long getRoomL() {
        return roomL;
    }

    public double getSWLatitude() {
        return swLatitude;
    }

    public double getSWLongitude() {
        return swLongitude;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public long getSchoolType() {
        return schoolType;
    }

    public int getSearchDataUnit() {
        return searchDataUnit;
    }

    public int getSid() {
        return sid;
    }

    public long getUnitPriceH() {
        return unitPriceH;
    }

    public long getUnitPriceL() {
        return unitPriceL;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuildingAgeH(long buildingAgeH) {
        this.buildingAgeH = buildingAgeH;
    }

    public void setBuildingAgeL(long buildingAgeL) {
        this.buildingAgeL = buildingAgeL;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default, after which
     * getCaseTypes returns null.
     */
    public void setCaseTypes(List<String> caseTypes) {
        this.caseTypes = caseTypes;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setFloorH(long floorH) {
        this.floorH = floorH;
    }

    public void setFloorL(long floorL) {
        this.floorL = floorL;
    }

    public void setHfids(List<String> hfids) {
        this.hfids = hfids;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setMrtArea(String mrtArea) {
        this.mrtArea = mrtArea;
    }

    public void setMrtLineId(String mrtLineId) {
        this.mrtLineId = mrtLineId;
    }

    public void setMrtStationId(long mrtStationId) {
        this.mrtStationId = mrtStationId;
    }

    /**
     * Only changes the stored value; when Gson writes this object out it uses the NE_Latitude key
     * from the field annotation, not this method's name.
     */
    public void setNeLatitude(double neLatitude) {
        this.neLatitude = neLatitude;
    }

    public void setNeLongitude(double neLongitude) {
        this.neLongitude = neLongitude;
    }

    public void setParkingSpace(long parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public void setPinH(long pinH) {
        this.pinH = pinH;
    }

    public void setPinL(long pinL) {
        this.pinL = pinL;
    }

    public void setPriceH(long priceH) {
        this.priceH = priceH;
    }

    public void setPriceL(long priceL) {
        this.priceL = priceL;
    }

    public void setPurposeIds(List<String> purposeIds) {
        this.purposeIds = purposeIds;
    }

    public void setRoomH(long roomH) {
        this.roomH = roomH;
    }

    public void setRoomL(long roomL) {
        this.roomL = roomL;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolType(long schoolType) {
        this.schoolType = schoolType;
    }

    public void setSearchDataUnit(int searchDataUnit) {
        this.searchDataUnit = searchDataUnit;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSwLatitude(double swLatitude) {
        this.swLatitude = swLatitude;
    }

    public void setSwLongitude(double swLongitude) {
        this.swLongitude = swLongitude;
    }

    public void setUnitPriceH(long unitPriceH) {
        this.unitPriceH = unitPriceH;
    }

    public void setUnitPriceL(long unitPriceL) {
        this.unitPriceL = unitPriceL;
    }
}
