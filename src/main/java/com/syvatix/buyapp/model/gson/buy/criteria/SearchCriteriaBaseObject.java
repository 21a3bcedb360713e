/*
 * Collects a set of search filters into one object that Gson maps to and from JSON and that Java
 * serialization can carry whole. These filters are city and area ids, MRT and school ids, case
 * number, keyword, map corners, order, the data unit and numeric ranges. The constructor gives
 * every list an empty instance and sets the range bounds for price, structure, footage, age, unit
 * price and Level to -1; callers then fill fields through setters. The map and school area and
 * city ids sit in fields that Gson skips when it honors only @Expose. Reading the data unit
 * normalizes it in place, so the order of calls changes what gets serialized.
 */
package com.syvatix.buyapp.model.gson.buy.criteria;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaBaseObject  implements Serializable {
    @Expose
    @SerializedName(value = "Addr_CityID")
    private String CityID;
    @Expose
    @SerializedName(value = "Addr_AreaID")
    private long AreaID;
    @Expose
    private String MRTAreaID;
    @Expose
    private String MRTLineID;
    @Expose
    private long MRTStationID;
    @Expose
    private String SchoolID;
    @Expose
    private long SchoolType;
    @Expose
    private String CaseNo;
    @Expose
    private String Keyword;
    /**
     * The corner coordinates are doubles left at 0.0 until a setter or Gson fills them.
     */
    @Expose
    @SerializedName(value = "NE_Latitude")
    private double NELatitude;
    @Expose
    @SerializedName(value = "NE_Longitude")
    private double NELongitude;
    @Expose
    @SerializedName(value = "SW_Latitude")
    private double SWLatitude;
    @Expose
    @SerializedName(value = "SW_Longitude")
    private double SWLongitude;
    @Expose
    private String Order;
    @Expose
    private int SearchDataUnit;

    /**
     * This list is a separate field from the single AreaID above, and both are serialized side by
     * side.
     */
    @Expose
    private List<Integer> AreaIDs;
    /**
     * Reached through getUsageTypes and setUsageTypes, but still serialized under the key "Usage".
     */
    @Expose
    private ArrayList<Integer> Usage;
    @Expose
    private long PriceL;
    @Expose
    private long PriceH;
    @Expose
    private ArrayList<Integer> BuildingTypes;
    @Expose
    private ArrayList<Integer> CommunityBuildingTypes;
    @Expose
    private long StructureL;
    @Expose
    private long StructureH;
    @Expose
    private long FootageL;
    @Expose
    private long FootageH;
    @Expose
    private ArrayList<Integer> FeatureTypes;
    @Expose
    private long ParkingSpace;
    @Expose
    private long AgeL;
    @Expose
    private long AgeH;
    @Expose
    private long Level;
    @Expose
    private long UnitPriceL;
    @Expose
    private long UnitPriceH;
    @Expose
    private int floorL;
    @Expose
    private int floorH;

    private int schoolAreaId;
    private String schoolCityId;

    private int mapAreaId;
    private String mapCityId;

    /**
     * Range bounds start at -1 so that they differ from any 0 a caller sets. AreaID, MRTStationID,
     * SchoolType and SearchDataUnit are left at their default of 0.
     */
    public SearchCriteriaBaseObject() {
        // Lists start empty rather than null, so a getter's result can be added to at once.
        AreaIDs = new ArrayList<>();
        Usage = new ArrayList<>();
        PriceL = -1;
        PriceH = -1;

        BuildingTypes = new ArrayList<>();
        CommunityBuildingTypes = new ArrayList<>();
        StructureL = -1;
        StructureH = -1;

        FootageL = -1;
        FootageH = -1;

        FeatureTypes = new ArrayList<>();
        // Unlike the other bounds, ParkingSpace and both floor bounds start at 0, so a check for
        // an unset value must compare these against 0, not -1.
        ParkingSpace = 0;
        AgeL = -1;
        AgeH = -1;
        Level = -1;

        UnitPriceL = -1;
        UnitPriceH = -1;

        floorL = 0;
        floorH = 0;
    }


    public long getAgeH() { return AgeH; }

    public long getAgeL() {
        return AgeL;
    }

    public long getAreaID() {
        return AreaID;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object.
     */
    public List<Integer> getAreaIDs() {
        return AreaIDs;
    }

    public ArrayList<Integer> getBuildingTypes() {
        return BuildingTypes;
    }

    public String getCaseNo() {
        return CaseNo;
    }

    public String getCityID() {
        return CityID;
    }

    public ArrayList<Integer> getCommunityBuildingTypes() {
        return CommunityBuildingTypes;
    }

    public ArrayList<Integer> getFeatureTypes() {
        return FeatureTypes;
    }

    public int getFloorH() {
        return floorH;
    }

    public int getFloorL() {
        return floorL;
    }

    public long getFootageH() {
        return FootageH;
    }

    public long getFootageL() {
        return FootageL;
    }

    public String getKeyword() {
        return Keyword;
    }

    public long getLevel() {
        return Level;
    }

    public String getMRTAreaID() {
        return MRTAreaID;
    }

    public String getMRTLineID() {
        return MRTLineID;
    }

    public long getMRTStationID() {
        return MRTStationID;
    }

    public int getMapAreaId() {
        return mapAreaId;
    }

    public String getMapCityId() {
        return mapCityId;
    }

    public double getNELatitude() {
        return NELatitude;
    }

    public double getNELongitude() {
        return NELongitude;
    }

    public String getOrder() {
        return Order;
    }

    public long getParkingSpace() {
        return ParkingSpace;
    }

    public long getPriceH() {
        return PriceH;
    }

    public long getPriceL() {
        return PriceL;
    }

    public double getSWLatitude() {
        return SWLatitude;
    }

    public double getSWLongitude() {
        return SWLongitude;
    }

    public int getSchoolAreaId() {
        return schoolAreaId;
    }

    public String getSchoolCityId() {
        return schoolCityId;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    /**
     * Reads the SchoolType field, which is sent under the key "SchoolType", not SchoolID.
     */
    public long getSchoolTypeID() {
        return SchoolType;
    }

    /**
     * The getter writes back to the field. After setSearchDataUnit(6), the first
     * getSearchDataUnit() returns 1 and leaves 1 stored, so later serialization sends 1. If the
     * object is serialized before the getter is ever called, 6 goes out instead.
     */
    public int getSearchDataUnit() {
        // unit 6 is stored and returned as unit 1
        if(SearchDataUnit == 6){
            SearchDataUnit =1;
        }
        return SearchDataUnit;
    }

    public long getStructureH() {
        return StructureH;
    }

    public long getStructureL() {
        return StructureL;
    }

    public long getUnitPriceH() {
        return UnitPriceH;
    }

    public long getUnitPriceL() {
        return UnitPriceL;
    }

    public ArrayList<Integer> getUsageTypes() {
        return Usage;
    }

    public void setAgeH(long ageH) {
        AgeH = ageH;
    }

    public void setAgeL(long ageL) {
        AgeL = ageL;
    }

    public void setAreaID(long areaID) {
        AreaID = areaID;
    }

    /**
     * Keeps the passed list by reference with no copy, so later changes to the caller's list show
     * up here; passing null replaces the empty default.
     */
    public void setAreaIDs(List<Integer> areaIDs) {
        AreaIDs = areaIDs;
    }

    public void setBuildingTypes(ArrayList<Integer> buildingTypes) {
        BuildingTypes = buildingTypes;
    }

    public void setCaseNo(String caseNo) {
        CaseNo = caseNo;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setCommunityBuildingTypes(ArrayList<Integer> communityBuildingTypes) {
        CommunityBuildingTypes = communityBuildingTypes;
    }

    public void setFeatureTypes(ArrayList<Integer> featureTypes) {
        FeatureTypes = featureTypes;
    }

    public void setFloorH(int floorH) {
        this.floorH = floorH;
    }

    public void setFloorL(int floorL) {
        this.floorL = floorL;
    }

    public void setFootageH(long footageH) {
        FootageH = footageH;
    }

    public void setFootageL(long footageL) {
        FootageL = footageL;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setLevel(long level) {
        Level = level;
    }

    public void setMRTAreaID(String MRTAreaID) {
        this.MRTAreaID = MRTAreaID;
    }

    public void setMRTLineID(String MRTLineID) {
        this.MRTLineID = MRTLineID;
    }

    public void setMRTStationID(long MRTStationID) {
        this.MRTStationID = MRTStationID;
    }

    public void setMapAreaId(int mapAreaId) {
        this.mapAreaId = mapAreaId;
    }

    public void setMapCityId(String mapCityId) {
        this.mapCityId = mapCityId;
    }

    public void setNELatitude(double NELatitude) {
        this.NELatitude = NELatitude;
    }

    public void setNELongitude(double NELongitude) {
        this.NELongitude = NELongitude;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public void setParkingSpace(long parkingSpace) {
        ParkingSpace = parkingSpace;
    }

    public void setPriceH(long priceH) {
        PriceH = priceH;
    }

    public void setPriceL(long priceL) {
        PriceL = priceL;
    }

    public void setSWLatitude(double SWLatitude) {
        this.SWLatitude = SWLatitude;
    }

    public void setSWLongitude(double SWLongitude) {
        this.SWLongitude = SWLongitude;
    }

    public void setSchoolAreaId(int schoolAreaId) {
        this.schoolAreaId = schoolAreaId;
    }

    public void setSchoolCityId(String schoolCityId) {
        this.schoolCityId = schoolCityId;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    /**
     * Despite its parameter name this writes SchoolType; SchoolID changes only through
     * setSchoolID.
     */
    public void setSchoolTypeID(long schoolID) {
        SchoolType = schoolID;
    }

    public void setSearchDataUnit(int searchDataUnit) {
        SearchDataUnit = searchDataUnit;
    }

    public void setStructureH(long structureH) {
        StructureH = structureH;
    }

    public void setStructureL(long structureL) {
        StructureL = structureL;
    }

    public void setUnitPriceH(long unitPriceH) {
        UnitPriceH = unitPriceH;
    }

    public void setUnitPriceL(long unitPriceL) {
        UnitPriceL = unitPriceL;
    }

    /**
     * Replaces the Usage list by reference, like the other list setters.
     */
    public void setUsageTypes(ArrayList<Integer> usageTypes) {
        Usage = usageTypes;
    }
}
