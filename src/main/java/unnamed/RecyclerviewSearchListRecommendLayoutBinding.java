/*
 * Builds the recommendation row on each rebind. setVariable stores the row or the view model and
 * invalidates the binding. executeBindings sets the title, then picks one of the view model's two
 * house lists by comparing the title with the low-price title string. Each house is wrapped as a
 * recommend-item row, a look-more row whose mode names the chosen list is appended, and the whole
 * list goes to the horizontal recycler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommendation row of the search list: its title and a horizontal list of the recommended
 * houses (the low-price ones under the low-price title, otherwise the guess-you-like ones),
 * ending in a "look more" item of mode 17 (low price) or 16 (guess you like).
 * Variables: 6 the row, 18 the BindingViewModel.
 */
public class RecyclerviewSearchListRecommendLayoutBinding extends ViewDataBinding {

    public static final int MODE_GUESS_YOU_LIKE = 16;
    public static final int MODE_LOW_PRICE = 17;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recommendList;
    @Nullable
    public SearchCommonObject row;
    @Nullable
    public BindingViewModel viewModel;
    public boolean dirty = true;

    public RecyclerviewSearchListRecommendLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.textView_recommend_title);
        recommendList = root.findViewById(R.id.recyclerView_recommend);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            row = (SearchCommonObject) variable;
        } else if (variableId == 18) {
            viewModel = (BindingViewModel) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        dirty = false;
        String title = row != null ? row.getTitle() : null;
        titleText.setText(title);
        // Without a view model only the title is drawn, and the horizontal list keeps whatever it
        // showed before.
        if (viewModel == null) {
            return;
        }
        // The choice rests on equality with the localized string, so a null or different title
        // falls to the guess-you-like list.
        boolean lowPrice = title != null
                && title.equals(getRoot().getContext().getString(R.string.search_low_price_recommend_title));
        List<HouseForSell> houses = lowPrice ? viewModel.lowPriceItems : viewModel.getGuessYouLikeItems();
        List<SearchCommonObject> items = new ArrayList<>();
        // An empty house list still yields one item, the look-more row; three houses give four
        // items.
        for (HouseForSell house : houses) {
            SearchCommonObject item = new SearchCommonObject();
            item.setHouse(house);
            item.setRecyclerItemType(R.layout.recyclerview_search_list_recommend_item);
            items.add(item);
        }
        SearchCommonObject more = new SearchCommonObject();
        more.setMode(lowPrice ? MODE_LOW_PRICE : MODE_GUESS_YOU_LIKE);
        more.setRecyclerItemType(R.layout.recyclerview_look_more_item);
        items.add(more);
        // The list is rebuilt from new objects on every pass, so any setVariable call rebinds all
        // the recommended items.
        ViewBindingAdapters.bindRecyclerItems(recommendList, items, viewModel, 0, RecyclerView.HORIZONTAL, false);
    }
}
