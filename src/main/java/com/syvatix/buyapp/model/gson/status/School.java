/*
 * Room entity and Gson model for one school, the leaf of the school tree under SchoolType. Its
 * AreaID and CityID are plain strings with no declared foreign keys, so nothing here checks them
 * against SchoolArea or SchoolCity rows.
 */
package com.syvatix.buyapp.model.gson.status;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

@Entity(
)
public class School {

    @Expose
    private String AreaID;
    @Expose
    private String CityID;
    @Expose
    private Double Latitude;
    @Expose
    private Double Longitude;
    /**
     * SchoolID is a string key that Room keeps NOT NULL; schools with the same SchoolID collide on
     * insert.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private String SchoolID;
    @Expose
    private String SchoolName;
    /**
     * This is a String, although it shares its name with the SchoolType class in this package.
     * getSchoolType returns this text, not that object.
     */
    @Expose
    private String SchoolType;

    public String getAreaID() {
        return AreaID;
    }

    public String getCityID() {
        return CityID;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getSchoolType() {
        return SchoolType;
    }

    public void setAreaID(String areaID) {
        this.AreaID = areaID;
    }

    public void setCityID(String cityID) {
        this.CityID = cityID;
    }

    public void setLatitude(Double latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.Longitude = longitude;
    }

    public void setSchoolID(String schoolID) {
        this.SchoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        this.SchoolName = schoolName;
    }

    public void setSchoolType(String schoolType) {
        this.SchoolType = schoolType;
    }

}
