package unnamed;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/** Community search: the building types (大樓, 華廈, 公寓, 別墅); several may be chosen, none means any. */
public class TypeConditionFragment extends OptionConditionFragment {

    public final List<Integer> typeIds = new ArrayList<>(SearchFilterOptions.buildingTypeOptions.values());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_condition_type;
    }

    @Override
    public int getTitleId() {
        return R.string.label_buy_search_building_type;
    }

    @Override
    public List<String> getOptionLabels() {
        return new ArrayList<>(SearchFilterOptions.buildingTypeOptions.keySet());
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public boolean isSelected(SearchParams params, int index) {
        return params.getCommunityBuildingTypes() != null
                && params.getCommunityBuildingTypes().contains(typeIds.get(index));
    }

    @Override
    public void applySelection(SearchParams params, List<Integer> checked) {
        ArrayList<Integer> types = new ArrayList<>();
        for (int index : checked) {
            types.add(typeIds.get(index));
        }
        params.setCommunityBuildingTypes(types);
    }
}
