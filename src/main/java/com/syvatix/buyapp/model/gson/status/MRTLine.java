/*
 * Room entity and Gson model for one MRT line, the level between MRTArea and its MRTStation list.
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
public class MRTLine {

    /**
     * The string ID is the NOT NULL key. Sort is stored alongside it and plays no part in the key.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private String ID;
    @Expose
    private Integer Sort;
    @Expose
    private String Name;
    /**
     * The list starts empty, so a line whose JSON omits this key has no null list. An explicit
     * JSON null, or a null passed to setMRTStations, still leaves it null.
     */
    @Expose
    private List<MRTStation> MRTStations = new ArrayList<>();

    public String getID() {
        return ID;
    }

    public List<MRTStation> getMRTStations() {
        return MRTStations;
    }

    public String getName() {
        return Name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMRTStations(List<MRTStation> MRTStations) {
        this.MRTStations = MRTStations;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }

}
