package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

/** Abstract binding of the layout built by SearchAutoCompleteBinding: its views and variables. */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView districtView;
    @NonNull
    public final TextView keywordTypeView;
    @NonNull
    public final TextView keywordView;
    @Bindable
    @Nullable
    public SearchCriteriaAutoCompleteObject criteria;
    @Bindable
    @Nullable
    public KeywordSearchViewModel viewModel;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView districtView, TextView keywordTypeView, TextView keywordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.districtView = districtView;
        this.keywordTypeView = keywordTypeView;
        this.keywordView = keywordView;
    }

    public abstract void setCriteria(@Nullable SearchCriteriaAutoCompleteObject criteria);

    public abstract void setViewModel(@Nullable KeywordSearchViewModel viewModel);
}
