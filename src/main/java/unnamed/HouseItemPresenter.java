package unnamed;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

/**
 * Receives the tap on a house row of a list binding (recyclerview_community_on_sale_item).
 */
public interface HouseItemPresenter {
    void onHouseClick(HouseForSell house);
}
