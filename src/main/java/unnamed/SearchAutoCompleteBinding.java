/*
 * Binds one autocomplete row to a search criteria object and a keyword view model. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * those bits, then recomputes only the texts they call for. The keyword view highlights the view
 * model's current text inside the criteria keyword, and the district view shows county and
 * district formatted together, or "" if either is blank. Clicking the row passes the criteria to
 * the view model's selectKeyword.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

import org.apache.commons.lang3.StringUtils;

public class SearchAutoCompleteBinding extends ViewBindingBase implements PositionClickListener.OnItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Input bits: 0x1 keyword LiveData changed, 0x2 criteria set, 0x4 view model set, 0x8 full
     * invalidation. Bits 0x10 to 0x80 are set only on executeBindings' local copy, to record which
     * branch was taken. The -1 start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SearchAutoCompleteBinding(@Nullable DataBindingComponent component, @NonNull View root) {

        // mapBindings gathers the layout's 4 bound views into the array passed to the other
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchAutoCompleteBinding(DataBindingComponent component, View root, Object[] objects) {

        super(component, root, 1, (TextView) objects[3], (TextView) objects[1], (TextView) objects[2]);

        // attr, state:
        rootLayout = (ConstraintLayout) objects[0];
        // Clears the layout tags on the bound views.
        rootLayout.setTag(null);
        districtView.setTag(null);
        keywordTypeView.setTag(null);
        keywordView.setTag(null);

        // tag:
        super.setRootTag(root);

        // event:
        clickListener = new PositionClickListener(this, 1);

        // fn, update view to initial UI/data:
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        // data - view:
        String criteria_getKeyword = null;
        String keywordText = null;

        String criteria_getKeywordType = null;
        String criteria_getCounty = null;
        boolean criteria_getCountyIsNotBlank = false;
        String valueFormat = null;

        String criteria_getDistrict = null;
        boolean criteria_getDistrictIsNotBlank = false;

        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a flag set by another
            // thread after this point starts a later pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // data, model:
        SearchCriteriaAutoCompleteObject criteriaObj = this.criteria;
        KeywordSearchViewModel viewModel = this.viewModel;

        // checkPoint, layout:
        if ((dirtyFlags & 0xfL) != 0)
        {
            // criteriaObj, data:
            if (criteriaObj != null) {
                criteria_getKeyword = criteriaObj.getKeyword();
            }

            // viewModel, data, live:
            // - 拿已被更新之值來顯示:
            LiveData<String> liveData_updateAutoComplete_;
            if (viewModel != null) {
                liveData_updateAutoComplete_ = viewModel.getKeywordText();
            } else {
                liveData_updateAutoComplete_ = null;
            }
            updateLiveDataRegistration(0, liveData_updateAutoComplete_);
            if (liveData_updateAutoComplete_ != null) {
                keywordText = liveData_updateAutoComplete_.getValue();
            }

            // checkPoint, layout:
            if ((dirtyFlags & 0xaL) != 0)
            {
                // Runs only for bits 0x2 or 0x8; a change of keyword text (0x1) or of view model
                // (0x4) alone skips county, district and keyword type, and the setText calls
                // further down are skipped as well.
                if (criteriaObj != null) {
                    // criteriaObj, data:
                    criteria_getKeywordType = criteriaObj.getKeywordType();
                    criteria_getCounty = criteriaObj.getCounty();
                }

                // action, data:
                criteria_getCountyIsNotBlank = StringUtils.isNotBlank(criteria_getCounty);

                // checkPoint, layout:
                if ((dirtyFlags & 0xaL) != 0) {
                    if (criteria_getCountyIsNotBlank) {
                        dirtyFlags |= 0x80L;    // 0000 0000 1000 0000
                    }
                    else {
                        dirtyFlags |= 0x40L;    // 0000 0000 0100 0000
                    }
                }
            }

            // checkPoint, layout:
            if ((dirtyFlags & 0x80L) != 0)
            {
                if (criteriaObj != null) {
                    // criteriaObj, data:
                    criteria_getDistrict = criteriaObj.getDistrict();
                }

                criteria_getDistrictIsNotBlank = StringUtils.isNotBlank(criteria_getDistrict);

                // checkPoint, layout:
                if ((dirtyFlags & 0xaL) != 0) {
                    if (!criteria_getCountyIsNotBlank) {
                        criteria_getDistrictIsNotBlank = false;
                    }
                }

                // checkPoint, layout:
                if ((dirtyFlags & 0xaL) != 0) {
                    if (criteria_getDistrictIsNotBlank) {
                        dirtyFlags |= 0x20L;    // 0000 0000 0010 0000
                    }
                    else {
                        dirtyFlags |= 0x10L;    // 0000 0000 0001 0000
                    }
                }
            }

            // checkPoint, fn:
            if ((dirtyFlags & 0x20L) != 0)
            {
                if (criteriaObj != null) {
                    // criteriaObj, data:
                    criteria_getDistrict = criteriaObj.getDistrict();
                }

                // The string resource is a format taking county then district; county "A" with
                // district "B" takes this path, while a blank district goes to the else branch and
                // yields "".
                valueFormat = districtView.getResources().getString(R.string.search_auto_complete_district);

                valueFormat = String.format(valueFormat, criteria_getCounty, criteria_getDistrict);
            }
            else if ((dirtyFlags & 0xaL) != 0)
            {
                if (!criteria_getDistrictIsNotBlank) {
                    valueFormat = "";
                }
            }
        }

        // view, on:
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full invalidation, which the constructor triggers
            // once.
            rootLayout.setOnClickListener(clickListener);
        }

        // fn, view, update to final UI/data:
        if ((dirtyFlags & 0xaL) != 0) {
            // Only when the criteria changed or on full invalidation; otherwise these views keep
            // their last text.
            TextViewBindingAdapter.setText(districtView, valueFormat);
            TextViewBindingAdapter.setText(keywordTypeView, criteria_getKeywordType);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any of the four input bits; either argument is null when its source object
            // is null.
            ViewBindingAdapters.highlightKeyword(keywordView, keywordText, criteria_getKeyword);
        }
    }

    public final boolean onChangeDataField(MutableLiveData<String> liveUpdate, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 is handled here; any other id returns false, which reports
                    // the change as not handled.
                    dirtyFlags |= 1L;   // 00000001
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean isContinue = true;
        switch (variableId) {
            // Ids 6 and 18 are the only variables this binding accepts; any other id returns false
            // and changes nothing.
            case 6: setCriteria((SearchCriteriaAutoCompleteObject) variable); break;
            case 18: setViewModel((KeywordSearchViewModel) variable); break;
            default: isContinue = false; break;
        }
        return isContinue;
    }

    public void setCriteria(@Nullable SearchCriteriaAutoCompleteObject criteria) {

        // The value is stored before the bit is set, so the rebind reads the new criteria;
        // notifyPropertyChanged(6) tells observers of this binding about the change.
        this.criteria = criteria;
        synchronized (this) {
            dirtyFlags |= 0x2L; // 00000010
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable KeywordSearchViewModel viewModel) {

        // A new view model reruns the keyword path, which registers that model's LiveData in place
        // of the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L; // 00000100
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True while any bit is pending, including right after construction.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns instead of OR-ing, so pending bits are replaced by 0x8; because 0x8 lies
            // inside both the 0xa and 0xf masks, every section still recomputes.
            dirtyFlags = 0x8L;  // 00001000
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object observable, int fieldId) {

        boolean isContinue = false;
        switch (localFieldId) {
            // localFieldId 0 is the keyword LiveData that executeBindings registers, so the cast
            // matches it.
            case 0: isContinue = onChangeDataField((MutableLiveData<String>) observable, fieldId);
        }
        return isContinue;
    }

    @Override
    public final void onItemClick(int position, View v) {

        // Position and view are ignored; the current criteria, which may be null, is passed on,
        // and with no view model the click does nothing.
        SearchCriteriaAutoCompleteObject criteria_getThis = criteria;

        boolean viewModelIsNotNull = false;

        // data:
        KeywordSearchViewModel viewModel = this.viewModel;

        // compare:
        if ((viewModel != null)) {
            viewModelIsNotNull = true;
        }
        if (viewModelIsNotNull) {
            viewModel.selectKeyword(criteria_getThis);
        }
    }
}
