/*
 * Describes one hot-search keyword with its area values, filled by Gson from JSON and also stored
 * by Room as a table of its own.
 */
package com.syvatix.buyapp.model.gson.buy.criteria;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class KeywordHotSearchObject {
    @Expose
    @SerializedName(value = "County")
    private String count;
    @Expose
    @SerializedName(value = "District")
    private String district;
    @Expose
    @SerializedName(value = "Keyword")
    @NonNull
    @PrimaryKey
    private String keyword;

    public String getCount() {
        return count;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
