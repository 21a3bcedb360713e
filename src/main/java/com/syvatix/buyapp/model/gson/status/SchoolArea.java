/*
 * Room entity and Gson model for one area within a SchoolCity, grouping that area's schools by
 * SchoolType.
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
public class SchoolArea {

    @NonNull
    @PrimaryKey
    @Expose
    private String AreaID;
    @Expose
    private String AreaName;
    /**
     * The list starts empty, so an omitted JSON key gives an empty list. setSchoolTypes stores the
     * list passed in, not a copy.
     */
    @Expose
    private List<SchoolType> SchoolTypes = new ArrayList<>();
    /**
     * Amount is taken from the JSON as given. Nothing here ties it to SchoolTypes.size() or to the
     * types' own Amount values.
     */
    @Expose
    private Integer Amount;

    public Integer getAmount() {
        return Amount;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public List<SchoolType> getSchoolTypes() {
        return SchoolTypes;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

    public void setAreaID(String areaID) {
        this.AreaID = areaID;
    }

    public void setAreaName(String areaName) {
        this.AreaName = areaName;
    }

    public void setSchoolTypes(List<SchoolType> schoolTypes) {
        this.SchoolTypes = schoolTypes;
    }

}
