package com.syvatix.buyapp.model.gson.buy.houses;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One label and value row of a house's information list.
 */
public class HouseInformation extends RecyclerViewBase {

    private String label;
    private String value;

    public HouseInformation(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
