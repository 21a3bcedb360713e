/*
 * Holder with no Gson annotations that pairs a CommunitySearchResult with an image URL and a blur
 * flag. It extends RecyclerViewBase, so it can be placed in lists typed to that base class.
 */
package com.syvatix.buyapp.model.gson.community;

import com.syvatix.buyapp.model.RecyclerViewBase;

public class AlbumObject extends RecyclerViewBase {

    private boolean blur;
    private CommunitySearchResult communityItem;
    private String url;

    public CommunitySearchResult getCommunityItem() {
        return communityItem;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBlur() {
        return blur;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    public void setCommunityItem(CommunitySearchResult communityItem) {
        this.communityItem = communityItem;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
