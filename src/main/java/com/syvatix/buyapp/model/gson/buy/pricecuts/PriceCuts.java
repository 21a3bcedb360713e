/*
 * Gson model holding a list of HFID values under the key HFIDs.
 */
package com.syvatix.buyapp.model.gson.buy.pricecuts;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PriceCuts {
    /**
     * Starts empty, so a JSON without the HFIDs key leaves an empty list rather than null.
     */
    @Expose
    private List<Long> HFIDs = new ArrayList<>();

    public List<Long> getHFIDs() {
        return HFIDs;
    }

    public void setHFIDs(List<Long> HFIDs) {
        this.HFIDs = HFIDs;
    }
}
