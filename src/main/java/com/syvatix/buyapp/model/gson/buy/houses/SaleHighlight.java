package com.syvatix.buyapp.model.gson.buy.houses;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One sales highlight line of a house.
 */
public class SaleHighlight extends RecyclerViewBase {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
