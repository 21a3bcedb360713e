/*
 * Abstract data binding that keeps the keyword screen's input field, suggestion list, tab strip,
 * pager and two buttons in final fields, with a nullable KeywordSearchViewModel set later through
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding of activity_buy_keyword: the keyword field, its suggestions, and the hot / history pages. */
public abstract class BuyKeywordBinding extends ViewDataBinding {
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The two buttons are typed as plain View, so the layout may use any view type for them and
     * only View methods are available here.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final View clearButton;

    @Bindable
    @Nullable
    public KeywordSearchViewModel viewModel;

    /**
     * Views are taken in the order the fields are declared; the two plain Views at the end can be
     * swapped without a compile error.
     */
    public BuyKeywordBinding(Object bindingComponent, View root, int localFieldCount, EditText keywordInput,
            RecyclerView suggestionList, TabLayout tabLayout, ViewPager2 viewPager, View backButton, View clearButton) {
        super(bindingComponent, root, localFieldCount);
        this.keywordInput = keywordInput;
        this.suggestionList = suggestionList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.clearButton = clearButton;
    }

    public abstract void setViewModel(@Nullable KeywordSearchViewModel viewModel);
}
