/*
 * Pairs one HouseDetailPOI with the Google Maps Marker drawn for it and the MarkerOptions it was
 * built from. It also carries an id and two flags, so one object holds both the point and its map
 * handle. Unlike the neighbouring models, it has no Gson annotations and is not Serializable;
 * every field can be replaced through a setter.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class HouseDetailPOIMarker {
    private HouseDetailPOI houseDetailPOI;
    private Marker marker;
    private MarkerOptions markerOptions;
    private String markerId;
    private boolean isMainItem;
    /**
     * Takes its starting value from the constructor and changes only through setHasClicked;
     * nothing in this class resets it.
     */
    private boolean hasClicked;

    /**
     * Stores all six arguments as given, without checks, so nulls are kept and markerId is not
     * tied to any id the Marker itself reports.
     */
    public HouseDetailPOIMarker(HouseDetailPOI houseDetailPOI, Marker marker, String markerId, MarkerOptions markerOptions,
                                boolean isMainItem, boolean hasClicked) {
        this.houseDetailPOI = houseDetailPOI;
        this.marker = marker;
        this.markerId = markerId;
        this.markerOptions = markerOptions;
        this.isMainItem = isMainItem;
        this.hasClicked = hasClicked;
    }

    public HouseDetailPOI getHouseDetailPOI() {
        return houseDetailPOI;
    }

    public Marker getMarker() {
        return marker;
    }

    public String getMarkerId() {
        return markerId;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public boolean isHasClicked() {
        return hasClicked;
    }

    public boolean isMainItem() {
        return isMainItem;
    }

    public void setHasClicked(boolean hasClicked) {
        this.hasClicked = hasClicked;
    }

    public void setHouseDetailPOI(HouseDetailPOI houseDetailPOI) {
        this.houseDetailPOI = houseDetailPOI;
    }

    public void setMainItem(boolean mainItem) {
        isMainItem = mainItem;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }
}
