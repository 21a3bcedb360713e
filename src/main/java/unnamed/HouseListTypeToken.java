/*
 * Captures List<SearchCommonObject> as a generic type for Gson; the view model passes getType() of
 * an instance to fromJson when deep-copying its list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;

import java.util.List;

public class HouseListTypeToken extends TypeToken<List<SearchCommonObject>> {

    // variables
    public final PriceCutViewModel viewModel;

    // constructor
    public HouseListTypeToken(PriceCutViewModel vm) {
        this.viewModel = vm;
    }
}
