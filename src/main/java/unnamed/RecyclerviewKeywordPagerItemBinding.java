/*
 * Holds the row's keyword and view model in plain fields that setVariable fills, and tracks
 * changes with a single dirty flag rather than a bit mask. The click listeners are attached once
 * in the constructor and read both fields when tapped, so a recycled row acts on whatever keyword
 * was bound last. Each accepted variable marks the binding dirty and requests a rebind.
 * executeBindings then writes the text and sets the clear icon's visibility.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

/**
 * One keyword row: a tap picks the keyword; history rows show a clear icon that deletes it.
 * Variables: 6 the keyword, 18 the KeywordSearchViewModel.
 */
public class RecyclerviewKeywordPagerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView keywordText;
    @NonNull
    public final View clearIcon;
    @Nullable
    public SearchCriteriaAutoCompleteObject keyword;
    @Nullable
    public KeywordSearchViewModel viewModel;
    public boolean dirty = true;

    public RecyclerviewKeywordPagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        keywordText = root.findViewById(R.id.textView_keyword);
        clearIcon = root.findViewById(R.id.imageView_keyword_remove);
        // Taps that come before both variables are set are ignored, so null is never passed to the
        // view model.
        root.setOnClickListener(v -> {
            if (viewModel != null && keyword != null) {
                viewModel.selectKeyword(keyword);
            }
        });
        clearIcon.setOnClickListener(v -> {
            if (viewModel != null && keyword != null) {
                viewModel.removeKeyword(keyword);
            }
        });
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
        // Any id other than 6 or 18 returns false and leaves the dirty flag untouched.
        if (variableId == 6) {
            keyword = (SearchCriteriaAutoCompleteObject) variable;
        } else if (variableId == 18) {
            viewModel = (KeywordSearchViewModel) variable;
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
        keywordText.setText(keyword != null ? keyword.getKeyword() : null);
        // GONE rather than INVISIBLE, so a row without a clear icon gives that space to the text;
        // a null keyword also hides the icon.
        clearIcon.setVisibility(keyword != null && keyword.isShowClear() ? View.VISIBLE : View.GONE);
    }
}
