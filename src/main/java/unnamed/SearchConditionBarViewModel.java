/*
 * Keeps the condition bar's state as LiveData that SearchConditionBinding can reach through its
 * viewModel field: every flag starts false, the keyword empty and the search mode 0. Nothing here
 * makes one flag clear another, so whoever sets them decides whether several buttons may be
 * checked at once. The open panel's id is a plain int rather than LiveData, so changing it
 * notifies no observer.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the search condition bar: which condition button is checked (its panel is open), the
 * keyword shown, whether a keyword was just applied, the search mode and the open panel's id.
 */
public class SearchConditionBarViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> areaChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> priceChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> patternChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> moreChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> discountAreaChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> discountPriceChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> lowerRealPriceChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> communityAreaChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> typeChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> ageChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> unitPriceChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> keyword = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> keywordApplied = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> searchMode = new MutableLiveData<>(0);
    /**
     * Starts at 0 until setCurrentFragmentId runs; views bound to this model are not refreshed
     * when it changes.
     */
    public int currentFragmentId;

    public SearchConditionBarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        // Identity, not equality: two distinct objects with equal contents count as different
        // items, and compareContents below is the equality check.
        return oldItem == newItem;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Calls equals on oldItem, so oldItem must not be null here.
        return oldItem.equals(newItem);
    }

    public MutableLiveData<Boolean> getAreaChecked() {
        return areaChecked;
    }

    public MutableLiveData<Boolean> getPriceChecked() {
        return priceChecked;
    }

    public MutableLiveData<Boolean> getPatternChecked() {
        return patternChecked;
    }

    public MutableLiveData<Boolean> getMoreChecked() {
        return moreChecked;
    }

    public MutableLiveData<Boolean> getDiscountAreaChecked() {
        return discountAreaChecked;
    }

    public MutableLiveData<Boolean> getDiscountPriceChecked() {
        return discountPriceChecked;
    }

    public MutableLiveData<Boolean> getLowerRealPriceChecked() {
        return lowerRealPriceChecked;
    }

    public MutableLiveData<Boolean> getCommunityAreaChecked() {
        return communityAreaChecked;
    }

    public MutableLiveData<Boolean> getTypeChecked() {
        return typeChecked;
    }

    public MutableLiveData<Boolean> getAgeChecked() {
        return ageChecked;
    }

    public MutableLiveData<Boolean> getUnitPriceChecked() {
        return unitPriceChecked;
    }

    public MutableLiveData<String> getKeyword() {
        return keyword;
    }

    public MutableLiveData<Boolean> getKeywordApplied() {
        return keywordApplied;
    }

    public MutableLiveData<Integer> getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int mode) {
        // setValue notifies observers synchronously and, as LiveData requires, has to be called on
        // the main thread.
        searchMode.setValue(mode);
    }

    public void setCurrentFragmentId(int fragmentId) {
        currentFragmentId = fragmentId;
    }
}
