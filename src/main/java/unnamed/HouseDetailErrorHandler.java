/*
 * Handles server errors from house detail loads. Two result codes change the view model's state,
 * and every other code goes to the base handler.
 */
package unnamed;

import android.content.Context;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;

public class HouseDetailErrorHandler extends SyvaTixErrorHandler {
    private final CommunityDetailViewModel viewModel;
    public HouseDetailErrorHandler(CommunityDetailViewModel viewModel, Context context, String originalUrl, boolean informUser) {
        super(context, originalUrl, informUser);
        this.viewModel = viewModel;
    }

    @Override
    public void onUnknownError(String resultCode, String errorMessage, String originalUrl) {
        // Only logs the error with the house id and skips the base handling.
        if (resultCode.equals("11001")) {
            AccountTokenSaver.logHouseError(viewModel.getApplication(), Long.toString(CommunityDetailViewModel.getHouseId(viewModel)), "house_detail");
        } else if (resultCode.equals("11110")) {
            // Marks the house off shelf: the agent flag goes false, the community name shows the
            // off-shelf label, and offShelfLive turns true.
            CommunityDetailViewModel.getHasAgentLive(viewModel).setValue(false);
            CommunityDetailViewModel.getCommunityNameLive(viewModel).setValue(viewModel.getApplication().getString(R.string.house_detail_off_shelf_label));
            CommunityDetailViewModel.getOffShelfLive(viewModel).setValue(true);
        } else {
            super.onUnknownError(resultCode, errorMessage, originalUrl);
        }
    }
}
