/*
 * Maps the shared price-range options to a single-choice list. The labels come from the option
 * map's keys and the stored levels from its values, and both views of the same map iterate in the
 * same order, so label i always pairs with level i.
 */
package unnamed;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/** Price-cut search: how far below the real deal price (萬) a house must be; one level, or any (-1). */
public class LowerRealPriceFragment extends OptionConditionFragment {

    public final List<Integer> levels = new ArrayList<>(SearchFilterOptions.priceRangeOptions.values());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_condition_lower_real_price;
    }

    @Override
    public int getTitleId() {
        return R.string.search_condition_title_lower_real_price;
    }

    @Override
    public List<String> getOptionLabels() {
        return new ArrayList<>(SearchFilterOptions.priceRangeOptions.keySet());
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public boolean isSelected(SearchParams params, int index) {
        return params.getLevel() == levels.get(index);
    }

    @Override
    public void applySelection(SearchParams params, List<Integer> checked) {
        // Only the first checked index is used; with nothing checked the level falls back to -1.
        // Example: checked [2] stores levels.get(2).
        params.setLevel(checked.isEmpty() ? -1 : levels.get(checked.get(0)));
    }
}
