/*
 * Room entity and Gson model for one MRT station, the leaf of the MRT tree. It names its county
 * and district as plain text rather than linking to City or District, so those names are not
 * checked against the counties data.
 */
package com.syvatix.buyapp.model.gson.status;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

@Entity(
)
public class MRTStation {

    @Expose
    private String CountyName;
    @Expose
    private String DistrictName;
    @Expose
    private String Name;
    /**
     * The Integer ID is the NOT NULL primary key and is never generated, so it must come from the
     * JSON or from setID before the station is stored.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private Integer ID;
    @Expose
    private Integer Sort;
    /**
     * Coordinates are boxed: values absent from the JSON are left null, and unboxing one into a
     * double throws.
     */
    @Expose
    private Double Latitude;
    @Expose
    private Double Longitude;

    public String getCountyName() {
        return CountyName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public Integer getID() {
        return ID;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setCountyName(String countyName) {
        this.CountyName = countyName;
    }

    public void setDistrictName(String districtName) {
        this.DistrictName = districtName;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setLatitude(Double latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.Longitude = longitude;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSort(Integer sort) {
        this.Sort = sort;
    }

}
