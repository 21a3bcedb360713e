/*
 * Shows the building age condition as a single-choice list over the RANGES table. getOptionLabels
 * builds one label per range, isSelected checks an option when the search params' ageL and ageH
 * equal its bounds, and applySelection writes the chosen bounds back, or -1 for both when nothing
 * is checked.
 */
package unnamed;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

/** The building age range, one of the preset ranges (-1 means no bound); none checked means any. */
public class AgeConditionFragment extends OptionConditionFragment {

    /** Low and high bounds in years of each option. */
    public static final long[][] RANGES = {{-1, 5}, {5, 10}, {10, 20}, {20, 30}, {30, 40}, {40, -1}};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_condition_age;
    }

    @Override
    public int getTitleId() {
        return R.string.search_condition_title_age;
    }

    @Override
    public List<String> getOptionLabels() {
        List<String> labels = new ArrayList<>();
        // Example: {-1, 5} uses the "unit down" string with 5, {40, -1} the "unit up" string with
        // 40, and {5, 10} the range string with each bound followed by the unit.
        String unit = getString(R.string.search_by_wheel_picker_age_with_unit);
        for (long[] range : RANGES) {
            if (range[0] == -1) {
                labels.add(getString(R.string.search_condition_unit_down, String.valueOf(range[1]), unit));
            } else if (range[1] == -1) {
                labels.add(getString(R.string.search_condition_unit_up, String.valueOf(range[0]), unit));
            } else {
                labels.add(getString(R.string.search_condition_range, String.valueOf(range[0]), unit,
                        String.valueOf(range[1]), unit));
            }
        }
        return labels;
    }

    @Override
    public boolean isMultiSelect() {
        // Single choice, so applySelection reads only the first checked index.
        return false;
    }

    @Override
    public boolean isSelected(SearchParams params, int index) {
        // Both bounds must match exactly. Example: ageL 10 and ageH 20 check option 2 only.
        return params.getAgeL() == RANGES[index][0] && params.getAgeH() == RANGES[index][1]
                && !(RANGES[index][0] == -1 && RANGES[index][1] == -1);
    }

    @Override
    public void applySelection(SearchParams params, List<Integer> checked) {
        // An empty list clears the condition with -1 on both bounds; otherwise the first checked
        // index, which must lie from 0 to 5, picks the range and any further indexes are ignored.
        if (checked.isEmpty()) {
            params.setAgeL(-1);
            params.setAgeH(-1);
        } else {
            params.setAgeL(RANGES[checked.get(0)][0]);
            params.setAgeH(RANGES[checked.get(0)][1]);
        }
    }
}
