package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because HouseForSellDetail holds a list of these and is itself serialized.
 */
public class Picture implements Serializable {

    /*
     * Expose means the field should be serialized in toJson and deserialized in fromJson
     * SerializedName gives the name of the field's JSON counterpart
     */

    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * The JSON key is Url, so renaming uRL or getURL does not change parsing.
     */
    @Expose
    @SerializedName("Url")
    private String uRL;

    public String getDescription() {
        return description;
    }

    public String getURL() {
        return uRL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }
}
