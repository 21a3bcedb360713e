/*
 * Models the room-count panel as six LiveData check boxes plus two text fields, with roomBox
 * mapping a room count to its box. Taps go through onViewClick, which keeps "any" and the room
 * boxes apart and clears the typed text. reset brings back "any" alone. load turns
 * StructureL/StructureH from the params into box and text state, and apply writes them back,
 * preferring typed text over boxes. A round trip can change the range: loading 3 to 7 checks boxes
 * 3, 4 and 5+, and apply then writes 3 and -1.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

import org.apache.commons.lang3.StringUtils;

/**
 * The room-count (pattern) panel: six check boxes (any, 1, 2, 3, 4, 5 rooms and more) and a typed
 * lowest / highest room count. "Any" and the room boxes exclude each other; a typed range clears
 * the boxes when applied. The rooms go into the params as StructureL/StructureH (-1 = no bound).
 */
public class SearchConditionViewModel extends BaseViewModel {

    /**
     * "Any" starts checked, the same state reset restores.
     */
    public final MutableLiveData<Boolean> firstChecked = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> secondChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> thirdChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> fourthChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> fifthChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> sixthChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> lowestText = new MutableLiveData<>("");
    public final MutableLiveData<String> maxText = new MutableLiveData<>("");

    public SearchConditionViewModel(@NonNull Application application) {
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

    public MutableLiveData<Boolean> getFirstChecked() {
        return firstChecked;
    }

    public MutableLiveData<Boolean> getSecondChecked() {
        return secondChecked;
    }

    public MutableLiveData<Boolean> getThirdChecked() {
        return thirdChecked;
    }

    public MutableLiveData<Boolean> getFourthChecked() {
        return fourthChecked;
    }

    public MutableLiveData<Boolean> getFifthChecked() {
        return fifthChecked;
    }

    public MutableLiveData<Boolean> getSixthChecked() {
        return sixthChecked;
    }

    public MutableLiveData<String> getLowestText() {
        return lowestText;
    }

    public MutableLiveData<String> getMaxText() {
        return maxText;
    }

    /** The room boxes 1 to 5+, in order. */
    public MutableLiveData<Boolean> roomBox(int rooms) {
        // Any count other than 1 to 4, including 0 or a negative, falls to the 5+ box, so callers
        // loop only over 1 to 5.
        switch (rooms) {
            case 1: return secondChecked;
            case 2: return thirdChecked;
            case 3: return fourthChecked;
            case 4: return fifthChecked;
            default: return sixthChecked;
        }
    }

    /** A tapped box: "any" clears the room boxes, a room box clears "any"; typing is cleared. */
    public void onViewClick(int viewId) {
        if (viewId == R.id.checkBox_pattern_any) {
            // Reads the box after the tap has changed it: only a newly checked "any" clears the
            // rooms. Unchecking "any" leaves the room boxes as they are, so it is possible for no
            // box to be checked.
            if (Boolean.TRUE.equals(firstChecked.getValue())) {
                for (int rooms = 1; rooms <= 5; rooms++) {
                    roomBox(rooms).setValue(false);
                }
            }
        } else {
            boolean anyRoom = false;
            for (int rooms = 1; rooms <= 5; rooms++) {
                anyRoom |= Boolean.TRUE.equals(roomBox(rooms).getValue());
            }
            // "Any" is checked exactly when no room box is. Example: box 2 checked alone, then
            // unchecked, gives anyRoom false, so "any" turns back on.
            firstChecked.setValue(!anyRoom);
        }
        // Every tap drops the typed range, so apply then reads the boxes.
        lowestText.setValue("");
        maxText.setValue("");
    }

    public void reset() {
        firstChecked.setValue(true);
        for (int rooms = 1; rooms <= 5; rooms++) {
            roomBox(rooms).setValue(false);
        }
        lowestText.setValue("");
        maxText.setValue("");
    }

    /** Shows the params' room range: boxes for every count in it, "any" when unbounded. */
    public void load(SearchParams params) {
        long low = params.getStructureL();
        long high = params.getStructureH();
        // The typed fields are filled only for a lowest count above 5, which no box can show.
        // Example: low 7, high -1 gives lowest "7" and max "".
        lowestText.setValue(low > 5 ? String.valueOf(low) : "");
        maxText.setValue(low > 5 && high != -1 ? String.valueOf(high) : "");
        firstChecked.setValue(low == -1 && high == -1);
        for (int rooms = 1; rooms <= 5; rooms++) {
            // Example: low 2 and high 3 pass rooms 2 and 3. Low 4 and high -1 pass 4 and 5+. Low 3
            // and high 8 check 5+ through the rooms == 5 clause. Low 7 checks nothing, and the
            // text shows the range instead.
            boolean inRange = !(low == -1 && high == -1)
                    && (low == -1 || rooms >= low)
                    && (high == -1 || rooms <= high || (rooms == 5 && high >= 5));
            roomBox(rooms).setValue(inRange);
        }
    }

    /** Writes the typed range, or else the span of the checked boxes, into the params. */
    public void apply(SearchParams params) {
        String lowest = lowestText.getValue();
        String max = maxText.getValue();
        long low = -1;
        long high = -1;
        // Either typed field wins over the boxes, and a blank one means no bound on that side. The
        // text has to parse as a long, otherwise Long.parseLong throws.
        if (StringUtils.isNotBlank(lowest) || StringUtils.isNotBlank(max)) {
            low = StringUtils.isNotBlank(lowest) ? Long.parseLong(lowest.trim()) : -1;
            high = StringUtils.isNotBlank(max) ? Long.parseLong(max.trim()) : -1;
            // Reversed bounds are swapped: lowest "4" and max "2" become 2 to 4.
            if (low != -1 && high != -1 && low > high) {
                long swap = low;
                low = high;
                high = swap;
            }
        } else if (!Boolean.TRUE.equals(firstChecked.getValue())) {
            for (int rooms = 1; rooms <= 5; rooms++) {
                if (Boolean.TRUE.equals(roomBox(rooms).getValue())) {
                    if (low == -1) {
                        low = rooms;
                    }
                    // Low takes the first checked box and high the last, so gaps are filled in.
                    // Boxes 2 and 4 give 2 to 4. Boxes 3 and 5+ give 3 and -1, because 5+ has no
                    // upper bound.
                    high = rooms == 5 ? -1 : rooms;
                }
            }
        }
        params.setStructureL(low);
        params.setStructureH(high);
    }
}
