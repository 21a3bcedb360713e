package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.internal.SearchParams;

import org.apache.commons.lang3.StringUtils;

/**
 * The community unit-price panel: the typed lowest and highest unit price (萬/坪) and the search
 * params they are applied to. Blank means no bound (-1); a reversed range is put in order.
 */
public class UnitPriceViewModel extends BaseViewModel {

    /** Error code of a typed value that is not a whole number. */
    public static final int ERROR_NOT_A_NUMBER = 10040;

    public final MutableLiveData<String> unitPriceLow = new MutableLiveData<>("");
    public final MutableLiveData<String> unitPriceHigh = new MutableLiveData<>("");
    public final MutableLiveData<SearchParams> searchParams = new MutableLiveData<>();
    public final SingleLiveEvent<Pair<Integer, String>> errorEvent = new SingleLiveEvent<>();

    public UnitPriceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    public MutableLiveData<String> getUnitPriceLow() {
        return unitPriceLow;
    }

    public MutableLiveData<String> getUnitPriceHigh() {
        return unitPriceHigh;
    }

    public MutableLiveData<SearchParams> getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParams params) {
        searchParams.setValue(params);
    }

    public LiveData<Pair<Integer, String>> getErrorEvent() {
        return errorEvent;
    }

    public void reset() {
        unitPriceLow.setValue("");
        unitPriceHigh.setValue("");
    }

    /** Writes the typed range into the params; a value that is not a number is reported instead. */
    public void applyUnitPrice() {
        SearchParams params = searchParams.getValue();
        if (params == null) {
            return;
        }
        long low;
        long high;
        try {
            low = parse(unitPriceLow.getValue());
            high = parse(unitPriceHigh.getValue());
        } catch (NumberFormatException e) {
            errorEvent.setValue(new Pair<>(ERROR_NOT_A_NUMBER, e.getMessage()));
            return;
        }
        if (low != -1 && high != -1 && low > high) {
            long swap = low;
            low = high;
            high = swap;
        }
        params.setUnitPriceL(low);
        params.setUnitPriceH(high);
        searchParams.setValue(params);
    }

    private static long parse(String text) {
        return StringUtils.isBlank(text) ? -1 : Long.parseLong(text.trim());
    }
}
