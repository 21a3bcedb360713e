package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of fragment_buy_history_list, one page of the history screen: its rows and the
 * text shown when it is empty. FragmentBuyHistoryListBindingImpl does the binding.
 */
public abstract class FragmentBuyHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView emptyText;

    @Bindable
    @Nullable
    public HistoryItemPresenter viewModel;
    @Bindable
    public int historyMode;

    public FragmentBuyHistoryListBinding(Object bindingComponent, View root, int localFieldCount,
                                         RecyclerView historyList, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable HistoryItemPresenter viewModel);

    public abstract void setHistoryMode(int historyMode);
}
