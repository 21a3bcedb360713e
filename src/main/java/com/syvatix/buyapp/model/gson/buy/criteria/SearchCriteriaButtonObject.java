package com.syvatix.buyapp.model.gson.buy.criteria;

/**
 * One option button of a search condition panel. id is the panel's view id, buttonMode 0 means
 * single choice and 1 multiple choice.
 */
public class SearchCriteriaButtonObject {

    private int id;
    private String label;
    private int buttonMode;
    private boolean selected;

    public int getButtonMode() {
        return buttonMode;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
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
}
