package com.syvatix.buyapp.model.gson;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One photo of the overview grid: its url and its position in the house's picture list.
 */
public class PhotoOverViewItem extends RecyclerViewBase {

    private int position;
    private String url;

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
