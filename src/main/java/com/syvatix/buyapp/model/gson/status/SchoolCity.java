/*
 * Room entity and Gson model for one city in the school payload, the level between SchoolResult
 * and SchoolArea. Its own UpdateTime and Amount sit alongside the areas, all taken from the JSON
 * as given.
 */
package com.syvatix.buyapp.model.gson.status;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

@Entity(
)
public class SchoolCity {

    /**
     * CityID, a string, is the NOT NULL key. Sort is kept only as data and takes no part in the
     * key.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private String CityID;
    @Expose
    private String CityName;
    @Expose
    private String UpdateTime;
    @Expose
    private Integer Sort;
    /**
     * Stored as given and never recomputed from Areas, so it can disagree with their count.
     */
    @Expose
    private Integer Amount;
    @Expose
    private List<SchoolArea> Areas = new ArrayList<>();

    public Integer getAmount() {
        return Amount;
    }

    public List<SchoolArea> getAreas() {
        return Areas;
    }

    public String getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public Integer getSort() {
        return Sort;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

    public void setAreas(List<SchoolArea> areas) {
        this.Areas = areas;
    }

    public void setCityID(String cityID) {
        this.CityID = cityID;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public void setSort(Integer sort) {
        this.Sort = sort;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
