/*
 * Gson TypeToken subclass that captures List<CommunityDoorplateDeals>, so getType() returns the
 * full generic type; it also keeps the creating view model.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDeals;

import java.util.List;

public class DealListTypeToken extends TypeToken<List<CommunityDoorplateDeals>> {

    public final CommunityDoorplateViewModel viewModel;

    public DealListTypeToken(CommunityDoorplateViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
