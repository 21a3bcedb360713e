/*
 * Room entity and Gson model for one school type within a SchoolArea, holding the schools of that
 * type.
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
public class SchoolType {

    /**
     * Inside this class, SchoolType in an expression means this String field, which obscures the
     * class name. The field is also the NOT NULL key.
     */
    @NonNull
    @PrimaryKey
    @Expose
    private String SchoolType;
    @Expose
    private String SchoolTypeName;
    /**
     * Kept as given; nothing updates it when Schools changes.
     */
    @Expose
    private Integer Amount;
    @Expose
    private List<School> Schools = new ArrayList<>();

    public Integer getAmount() {
        return Amount;
    }

    public String getSchoolType() {
        return SchoolType;
    }

    public String getSchoolTypeName() {
        return SchoolTypeName;
    }

    public List<School> getSchools() {
        return Schools;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

    public void setSchoolType(String schoolType) {
        this.SchoolType = schoolType;
    }

    public void setSchoolTypeName(String schoolTypeName) {
        this.SchoolTypeName = schoolTypeName;
    }

    public void setSchools(List<School> schools) {
        this.Schools = schools;
    }

}
