package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GET /buy/v1/houseReserveRecommend/{HFID}: houses recommended after a reservation.
 * Results starts as an empty list, so an absent key reads as no recommendation.
 */
public class HouseReservationRecommend {

    @Expose
    @SerializedName("Results")
    private List<HouseReservationRecommendObject> results = new ArrayList<>();

    public List<HouseReservationRecommendObject> getResults() {
        return results;
    }
}
