/*
 * Gson model for a community's five text descriptions, each mapped from a capitalized JSON key. It
 * implements Serializable, so Java serialization can write it whole, since all five fields are
 * Strings.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommunityDescription implements Serializable {

    @Expose
    @SerializedName("Design")
    private String design;
    @Expose
    @SerializedName("Feature")
    private String feature;
    @Expose
    @SerializedName("Infrastructure")
    private String infrastructure;
    @Expose
    @SerializedName("Traffic")
    private String traffic;
    /**
     * The JSON key is spelled Valueable while the field is valuable. The annotation value must
     * match the server's key exactly, so changing it to the field's spelling would stop this field
     * from being filled.
     */
    @Expose
    @SerializedName("Valueable")
    private String valuable;

    public String getDesign() {
        return design;
    }

    public String getFeature() {
        return feature;
    }

    public String getInfrastructure() {
        return infrastructure;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getValuable() {
        return valuable;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setInfrastructure(String infrastructure) {
        this.infrastructure = infrastructure;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setValuable(String valuable) {
        this.valuable = valuable;
    }
}
