/*
 * Holds the dialog's two views and its note and presenter variables, and leaves both setters
 * abstract for the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of view_neighbourhood_special_trade_dialog: the note of a special trade, with a
 * close button, bound to a DealHistoryPresenter.
 */
public abstract class SpecialTradeDialogBinding extends ViewDataBinding {

    /**
     * Both views are set once by the constructor and never change.
     */
    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView closeButton;

    /**
     * Null until setDealNote runs.
     */
    @Nullable
    public String mDealNote;

    @Nullable
    public DealHistoryPresenter mViewModel;

    /**
     * Protected, so only a subclass can build it; the root and observed-field count go to
     * ViewDataBinding.
     */
    protected SpecialTradeDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView noteText, TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.noteText = noteText;
        this.closeButton = closeButton;
    }

    public abstract void setDealNote(@Nullable String dealNote);

    public abstract void setViewModel(@Nullable DealHistoryPresenter viewModel);
}
