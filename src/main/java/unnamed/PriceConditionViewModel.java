/*
 * Holds the state of a price filter screen: six preset price items, free-text minimum and maximum
 * inputs, and the numeric minPrice and maxPrice written into the shared SearchParams. The view
 * observes the LiveData fields. Selecting a preset clears the text inputs, and applySearchCriteria
 * turns the inputs into numbers and publishes the updated search parameters. In minPrice or
 * maxPrice, -1 leaves that end of the range open, and resetPriceRange restores both to -1.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

public class PriceConditionViewModel extends BaseViewModel {
    public int minPrice = -1;
    public int maxPrice = -1;

    public MutableLiveData<SearchParams> searchParams = new MutableLiveData<>();

    /**
     * Inputs start as empty strings rather than null, because the checks below call isEmpty on
     * their values directly.
     */
    public MutableLiveData<String> minPriceInput = new MutableLiveData<>("");
    public MutableLiveData<String> maxPriceInput = new MutableLiveData<>("");

    public MutableLiveData<Integer> priceOption = new MutableLiveData<>(-1);

    /**
     * Recomputed only when updateNoFilterActive runs, so changing items or inputs alone leaves it
     * unchanged.
     */
    public MutableLiveData<Boolean> noFilterActive = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> priceItem0Selected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> priceItem1Selected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> priceItem2Selected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> priceItem3Selected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> priceItem4Selected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> priceItem5Selected = new MutableLiveData<>(false);

    public PriceConditionViewModel(@NonNull Application appContext) {
        super(appContext);
    }

    public void setSearchParams(SearchParams params){
        searchParams.setValue(params);
    }

    @Override
    public boolean compareItems(Object item1, Object item2) {
        return false;
    }

    @Override
    public boolean compareContents(Object item1, Object item2) {
        return false;
    }

    public final void updateNoFilterActive() {
        // True only when no preset is selected and both inputs are empty. Each getValue result is
        // unboxed or dereferenced, so every one of these LiveData fields must hold a non-null
        // value.
        if (!priceItem0Selected.getValue()
                && !priceItem1Selected.getValue()
                && !priceItem2Selected.getValue()
                && !priceItem3Selected.getValue()
                && !priceItem4Selected.getValue()
                && !priceItem5Selected.getValue()
                && minPriceInput.getValue().isEmpty()
                && maxPriceInput.getValue().isEmpty()) {
            noFilterActive.setValue(true);
        } else {
            noFilterActive.setValue(false);
        }
    }

    public MutableLiveData<Boolean> getNoFilterActive() {
        return noFilterActive;
    }

    public MutableLiveData<String> getMaxPriceInput() {
        return maxPriceInput;
    }

    public MutableLiveData<String> getMinPriceInput() {
        return minPriceInput;
    }

    public MutableLiveData<Boolean> getPriceItem0Selected() {
        return priceItem0Selected;
    }
    public MutableLiveData<Boolean> getPriceItem1Selected() {
        return priceItem1Selected;
    }
    public MutableLiveData<Boolean> getPriceItem2Selected() {
        return priceItem2Selected;
    }
    public MutableLiveData<Boolean> getPriceItem3Selected() {
        return priceItem3Selected;
    }
    public MutableLiveData<Boolean> getPriceItem4Selected() {
        return priceItem4Selected;
    }
    public MutableLiveData<Boolean> getPriceItem5Selected() {
        return priceItem5Selected;
    }

    public  MutableLiveData<SearchParams> getSearchParams() {
        return searchParams;
    }

    public void setMinPrice(String minPriceInput) {
        // Integer.parseInt throws NumberFormatException for empty or non-numeric text.
        minPrice = Integer.parseInt(minPriceInput);
    }

    public void setMaxPrice(String maxPriceInput) {
        maxPrice = Integer.parseInt(maxPriceInput);
    }

    public void applySearchCriteria() {
        // setSearchParams must have stored a value first, because this object is changed in place
        // below.
        SearchParams params = searchParams.getValue();
        // With both inputs filled, applyPriceInputs orders them and clears the inputs. With only
        // one filled, only that bound changes and the other keeps its previous value.
        if (!minPriceInput.getValue().isEmpty() && !maxPriceInput.getValue().isEmpty()) {
            applyPriceInputs();
        } else if (!minPriceInput.getValue().isEmpty() && maxPriceInput.getValue().isEmpty()) {
            // For example, min "30", an empty max and a maxPrice of -1 give priceL 30 and priceH
            // -1.
            minPrice = Integer.parseInt(minPriceInput.getValue());
        } else if (minPriceInput.getValue().isEmpty() && !maxPriceInput.getValue().isEmpty()) {
            maxPrice = Integer.parseInt(maxPriceInput.getValue());
        }

        params.setPriceL(minPrice);
        params.setPriceH(maxPrice);
        // Setting the same object again still notifies observers of the new bounds.
        searchParams.setValue(params);
    }

    public void clearPriceItems() {
        priceItem0Selected.setValue(false);
        priceItem1Selected.setValue(false);
        priceItem2Selected.setValue(false);
        priceItem3Selected.setValue(false);
        priceItem4Selected.setValue(false);
        priceItem5Selected.setValue(false);
    }

    public void clearPriceInputs() {
        minPriceInput.setValue("");
        maxPriceInput.setValue("");
    }

    public void resetPriceRange() {
        minPrice = -1;
        maxPrice = -1;
    }

    public void selectPriceItem(int id) {
        // An item keeps its current value only if its id matches, and every other item becomes
        // false. The text inputs are then cleared, and noFilterActive is recomputed from the new
        // state.
        priceItem0Selected.setValue(R.id.txt_search_condition_price_item_0 == id && priceItem0Selected.getValue());
        priceItem1Selected.setValue(R.id.txt_search_condition_price_item_1 == id && priceItem1Selected.getValue());
        priceItem2Selected.setValue(R.id.txt_search_condition_price_item_2 == id && priceItem2Selected.getValue());
        priceItem3Selected.setValue(R.id.txt_search_condition_price_item_3 == id && priceItem3Selected.getValue());
        priceItem4Selected.setValue(R.id.txt_search_condition_price_item_4 == id && priceItem4Selected.getValue());
        priceItem5Selected.setValue(R.id.txt_search_condition_price_item_5 == id && priceItem5Selected.getValue());
        clearPriceInputs();

        updateNoFilterActive();
    }

    public void applyPriceInputs() {
        int newMinPrice;
        int newMaxPrice;
        String minPrice = minPriceInput.getValue();
        String maxPrice = maxPriceInput.getValue();
        int min = Integer.parseInt(minPrice);
        int max = Integer.parseInt(maxPrice);

        if (minPrice.isEmpty() || maxPrice.isEmpty()) {
            newMaxPrice = maxPrice.isEmpty() ? -1 : max;
            newMinPrice = minPrice.isEmpty() ? -1 : min;
        } else if (min > max) {
            newMinPrice = max;
            newMaxPrice = min;
        } else {
            newMaxPrice = max;
            newMinPrice = min;
        }

        this.minPrice = newMinPrice;
        this.maxPrice = newMaxPrice;
        // Inputs are cleared only after the numbers are stored, so the fields are empty once the
        // range is applied.
        clearPriceInputs();
    }
}
