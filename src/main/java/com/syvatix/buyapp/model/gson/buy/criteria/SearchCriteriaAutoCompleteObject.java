/*
 * Represents one search suggestion that Gson fills from JSON and Room keeps as a table keyed by
 * its keyword. Besides the server fields it carries two display fields that only local code sets.
 * The getters and setters read and write the fields directly and do no checking.
 */
package com.syvatix.buyapp.model.gson.buy.criteria;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

@Entity
public class SearchCriteriaAutoCompleteObject extends RecyclerViewBase {

    /**
     * Primary key: Room rejects a null keyword, and a later suggestion with the same keyword lands
     * on the same row.
     */
    @Expose
    @SerializedName(value = "Keyword")
    @NonNull
    @PrimaryKey
    private String keyword;
    @Expose
    @SerializedName(value = "KeywordType")
    private String keywordType;
    @Expose
    @SerializedName(value = "Coditions")
    private String coditions;
    @Expose
    @SerializedName(value = "County")
    private String county;
    @Expose
    @SerializedName(value = "District")
    private String district;

    // for display
    private boolean showClear;
    private String keywordOrder;

    public String getCoditions() {
        return coditions;
    }

    public String getCounty() {
        return county;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordOrder() {
        return keywordOrder;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public boolean isShowClear() {
        return showClear;
    }

    public void setCoditions(String coditions) {
        this.coditions = coditions;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordOrder(String keywordOrder) {
        this.keywordOrder = keywordOrder;
    }

    public void setKeywordType(String keywordType) {
        this.keywordType = keywordType;
    }

    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
    }


}
