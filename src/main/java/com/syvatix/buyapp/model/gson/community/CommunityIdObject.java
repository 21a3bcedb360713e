/*
 * Gson model holding one long under the JSON key Id; it is 0 until set.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;

public class CommunityIdObject {
    @Expose
    private long Id;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }
}
