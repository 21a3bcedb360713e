/*
 * Room entity and Gson model for one area in the MRT payload. MRTResult holds the areas, and each
 * area groups its MRTLine objects.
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
public class MRTArea {

    /**
     * The area text itself is the key, so two areas with the same Area value collide when stored.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private String Area;

    @Expose
    private List<MRTLine> MRTLines = new ArrayList<>();

    public String getArea() {
        return Area;
    }

    public List<MRTLine> getMRTLines() {
        return MRTLines;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public void setMRTLines(List<MRTLine> mRTLines) {
        this.MRTLines = mRTLines;
    }

}
