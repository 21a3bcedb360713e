/*
 * Gson model that splits a deal's use breakdown into a BuildPart and a LandPart, each a
 * CommunityDoorPlateCasePart.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityDoorplateCasePartObject {
    /**
     * Both parts are created eagerly. When a key is missing from the JSON, the getter returns an
     * empty part with count 0 and empty lists instead of null.
     */
    @Expose
    @SerializedName("BuildPart")
    private CommunityDoorPlateCasePart buildPart = new CommunityDoorPlateCasePart();
    @Expose
    @SerializedName("LandPart")
    private CommunityDoorPlateCasePart landPart = new CommunityDoorPlateCasePart();

    public CommunityDoorPlateCasePart getBuildPart() {
        return buildPart;
    }

    public CommunityDoorPlateCasePart getLandPart() {
        return landPart;
    }

    public void setBuildPart(CommunityDoorPlateCasePart buildPart) {
        this.buildPart = buildPart;
    }

    public void setLandPart(CommunityDoorPlateCasePart landPart) {
        this.landPart = landPart;
    }
}
