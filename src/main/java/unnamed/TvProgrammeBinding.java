package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the binding for the TV programme page (fragment_buy_tv_programme): the programme list
 * fed by the view model.
 */
public abstract class TvProgrammeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView programmeRecyclerView;

    @Bindable
    @Nullable
    public TvListViewModel viewModel;

    public TvProgrammeBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView programmeRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.programmeRecyclerView = programmeRecyclerView;
    }

    public abstract void setViewModel(@Nullable TvListViewModel viewModel);
}
