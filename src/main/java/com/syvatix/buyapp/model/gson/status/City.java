/*
 * Room entity and Gson model for one city in the counties payload; its District list is filled
 * from the nested JSON array in the same parse.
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
public class City {

    /**
     * Rows are keyed by Sort, not by ID. Room makes this column NOT NULL, so a city cannot be
     * stored until Sort is set.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private Integer Sort;
    @Expose
    private String Name;
    @Expose
    private String ID;
    @Expose
    private List<District> Districts = new ArrayList<>();

    /**
     * Returns the held list itself, so edits made through it change this city.
     */
    public List<District> getDistricts() {
        return Districts;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setDistricts(List<District> districts) {
        this.Districts = districts;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSort(Integer sort) {
        this.Sort = sort;
    }

}
