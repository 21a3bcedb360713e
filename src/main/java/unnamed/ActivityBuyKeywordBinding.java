/*
 * Binds the keyword search screen. The constructor finds the views by id and attaches the text
 * watcher and both buttons once; these read the view model field at event time. A new view model,
 * a keyword-text change (local field 0) or a suggestions change (local field 1) each set a dirty
 * bit. executeBindings uses those bits to redo only the text half, the list half, or both. Text
 * flows both ways, and equality checks on each side stop a value from bouncing back and forth.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

import java.util.List;

/**
 * The keyword field is bound both ways to the view model's keyword text and reports each edit to
 * onKeywordTextChanged; the suggestions are listed while there are any; back posts event 1 and
 * the clear button clears the field and the suggestions.
 */
public class ActivityBuyKeywordBinding extends BuyKeywordBinding {

    /** Bits: 1 keyword text, 2 suggestions, 4 view model, 8 full rebind. */
    public long mDirtyFlags = -1L;

    public ActivityBuyKeywordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: the keyword text and the suggestions
        // registered in executeBindings.
        super(bindingComponent, root, 2,
                (EditText) root.findViewById(R.id.editText_keyword),
                (RecyclerView) root.findViewById(R.id.recyclerView_keyword_suggestions),
                (TabLayout) root.findViewById(R.id.tabLayout_keyword),
                (ViewPager2) root.findViewById(R.id.viewPager_keyword),
                root.findViewById(R.id.imageView_keyword_back),
                root.findViewById(R.id.imageView_keyword_clear));
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                KeywordSearchViewModel vm = viewModel;
                // When executeBindings writes the model's text into the field, this callback fires
                // with that same text and does nothing. For example, if the model holds "abc" and
                // the field is set to "abc", they compare equal. So setValue and
                // onKeywordTextChanged run only for text that differs from the model, such as the
                // user's typing. A null model value always differs.
                if (vm != null && !s.toString().equals(vm.getKeywordText().getValue())) {
                    vm.getKeywordText().setValue(s.toString());
                    vm.onKeywordTextChanged(s);
                }
            }
        });
        backButton.setOnClickListener(v -> {
            if (viewModel != null) {
                // The back button only posts event 1 with no content.
                viewModel.postEvent(1, null);
            }
        });
        clearButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.clearSuggestions();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, 13 and 14, so a full pass redoes the text and the
            // suggestions.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is matched by its type alone; variableId is not checked.
        if (variable instanceof KeywordSearchViewModel) {
            setViewModel((KeywordSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable KeywordSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field 0 sets bit 1, and any other field id sets bit 2. true is returned even for an
            // unknown id.
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordSearchViewModel vm = viewModel;
        // 13 is 1 | 4 | 8, meaning keyword text, view model or full rebind. A change in the
        // suggestions alone (bit 2) skips this block.
        if ((dirtyFlags & 13L) != 0) {
            MutableLiveData<String> text = vm != null ? vm.getKeywordText() : null;
            updateLiveDataRegistration(0, text);
            // A null LiveData or a null value both show as an empty field.
            String value = text != null && text.getValue() != null ? text.getValue() : "";
            // Text is written only when it differs, so a matching field keeps its cursor. A
            // written value moves the cursor to its end; for "abc" that is position 3.
            if (!value.equals(keywordInput.getText().toString())) {
                keywordInput.setText(value);
                keywordInput.setSelection(value.length());
            }
        }
        // 14 is 2 | 4 | 8, meaning suggestions, view model or full rebind.
        if ((dirtyFlags & 14L) != 0) {
            MutableLiveData<List<SearchCriteriaAutoCompleteObject>> suggestions = vm != null ? vm.getSuggestions() : null;
            updateLiveDataRegistration(1, suggestions);
            List<SearchCriteriaAutoCompleteObject> items = suggestions != null ? suggestions.getValue() : null;
            // A null list or a missing view model leaves the adapter's items untouched. The
            // visibility line below then hides the list whenever it is null or empty.
            if (items != null && vm != null) {
                ViewBindingAdapters.bindRecyclerItems(suggestionList, items, vm, 0, RecyclerView.VERTICAL, false);
            }
            suggestionList.setVisibility(items != null && !items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
