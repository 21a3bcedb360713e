/*
 * Gson model for one photo: its Url and a Description text, both read from JSON keys that match
 * the capitalized field names under Gson's default naming.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;

public class CommunityPhotos {
    @Expose
    private String Description;
    @Expose
    private String Url;

    public String getDescription() {
        return Description;
    }

    public String getUrl() {
        return Url;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
