package com.syvatix.buyapp.model.gson.buy.criteria;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One row of the area search lists (city, district, MRT line or station, school). id tells which
 * list it belongs to, valueId is the id of the place it stands for.
 */
public class SearchCriteriaModeItemObject extends RecyclerViewBase {

    private int id;
    private String label;
    private String valueId;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValueId() {
        return valueId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
