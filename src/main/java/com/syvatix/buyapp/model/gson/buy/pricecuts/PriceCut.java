/*
 * Gson model holding one HFID value; getHFID unboxes it, so reading it while HFID is unset throws
 * NullPointerException.
 */
package com.syvatix.buyapp.model.gson.buy.pricecuts;

import com.google.gson.annotations.Expose;

public class PriceCut {
    @Expose private Long HFID;

    public long getHFID() {
        return HFID;
    }

    public void setHFID(Long HFID) {
        this.HFID = HFID;
    }
}
