/*
 * Shows a deal note in a dialog and lets the close button post event 10018 through a
 * DealHistoryPresenter. The note and the presenter are plain fields, not observed LiveData. Each
 * setter therefore sets its own dirty bit and requests a rebind, and onFieldChange never reports a
 * change. executeBindings rewrites the note text only when the note bit or the full-refresh bit is
 * set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of view_neighbourhood_special_trade_dialog. The close button asks the screen to dismiss
 * the dialog (event 10018).
 * mDirtyFlags bits are 0x1 deal note, 0x2 view model and 0x4 full refresh.
 */
public class ViewNeighbourhoodSpecialTradeDialogBinding extends SpecialTradeDialogBinding {
    public long mDirtyFlags = -1L;

    public ViewNeighbourhoodSpecialTradeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root, the note text and the close button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewNeighbourhoodSpecialTradeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.noteText.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // The presenter is read at click time, so a click before setViewModel does nothing.
        this.closeButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.postEvent(10018, null);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (18 == variableId) {
            setViewModel((DealHistoryPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDealNote(@Nullable String dealNote) {
        this.mDealNote = dealNote;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DealHistoryPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 18 is the same variable id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x5 covers the note or a full refresh. The presenter bit 0x2 alone does not rewrite the
        // text, because the presenter feeds only the click listener.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, mDealNote);
        }
    }
}
