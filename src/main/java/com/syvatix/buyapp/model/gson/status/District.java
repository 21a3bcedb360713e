/*
 * Room entity and Gson model for one district, the leaf of the counties tree under City. It has no
 * field that points back to its city.
 */
package com.syvatix.buyapp.model.gson.status;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

@Entity(
)
public class District {

    @Expose
    private Integer Sort;
    /**
     * Latitude and Longitude are boxed Doubles, so coordinates missing from the JSON stay null
     * rather than 0.0.
     */
    @Expose
    private Double Latitude;
    @Expose
    private Double Longitude;
    @Expose
    private String Name;
    @Expose
    private Integer ZipCode;
    /**
     * Here ID, not Sort, is the key. Room keeps it NOT NULL and nothing generates it, so each
     * district must arrive with an ID, and districts sharing one collide on insert.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private Integer ID;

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

    public Integer getZipCode() {
        return ZipCode;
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

    public void setZipCode(Integer zipCode) {
        this.ZipCode = zipCode;
    }

}
