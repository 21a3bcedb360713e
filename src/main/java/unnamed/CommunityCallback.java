package unnamed;

import com.syvatix.buyapp.model.gson.community.CommunityDescription;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;

/**
 * Receives row selection and three separate community data loads, each through its own method.
 */
public interface CommunityCallback {
    void onRowSelected(int row);
    void onDescriptionLoaded(CommunityDescription result);
    void onDetailLoaded(CommunityDetailResult result);
    void onTradeInfoLoaded(CommunityTradeInfoResult result);
}
