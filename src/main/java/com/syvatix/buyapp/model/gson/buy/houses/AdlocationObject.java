package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad placement of a listed house; its impression id is logged when the house is shown.
 */
public class AdlocationObject implements Serializable {
    @SerializedName("ImpressionId")
    @Expose
    private String impressionId;

    public String getImpressionId() {
        return impressionId;
    }
}
