package com.syvatix.buyapp.model;

/**
 * One address or doorplate filter chip of the neighbourhood deal list; label is the text shown
 * and selected whether the filter is on.
 */
public class NeighbourhoodFilterItem extends RecyclerViewBase {

    private String label;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
