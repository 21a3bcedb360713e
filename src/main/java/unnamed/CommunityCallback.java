package unnamed;

import com.syvatix.buyapp.model.gson.community.CommunityDescription;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;

/**
 * Receives the taps of the community detail layout: a view-more page, the description, the on-sale
 * list and the trade info, each through its own method.
 */
public interface CommunityCallback {
    void onViewMoreClick(int viewMorePage);
    void onDescriptionClick(CommunityDescription result);
    void onSaleListClick(CommunityDetailResult result);
    void onTradeInfoClick(CommunityTradeInfoResult result);
}
