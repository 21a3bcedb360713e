package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.model.RecyclerViewBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for data-binding rows: each item's recyclerItemType is the row layout, and every
 * row gets the item (variable 6), its date as a heading label (variable 7) and the screen's view
 * model (variable 18). Subclasses say when two
 * items are the same and when their contents are, so new lists are applied as a diff.
 */
public abstract class ItemListAdapter<T extends RecyclerViewBase, V> extends RecyclerView.Adapter<ItemListAdapter.BindingViewHolder> {

    public static final int VARIABLE_ITEM = 6;
    public static final int VARIABLE_LABEL = 7;
    public static final int VARIABLE_VIEW_MODEL = 18;

    public final V viewModel;
    public final List<T> items = new ArrayList<>();
    /**
     * At most this many rows are shown; 0 or less shows all.
     */
    public int maxCount;

    public ItemListAdapter(V viewModel) {
        this.viewModel = viewModel;
    }

    public abstract boolean areItemsSame(T oldItem, T newItem);

    public abstract boolean areContentsSame(T oldItem, T newItem);

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItems(List<T> newItems) {
        final List<T> oldItems = new ArrayList<>(items);
        final List<T> updated = newItems == null ? new ArrayList<T>() : new ArrayList<>(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return areItemsSame(oldItems.get(oldPosition), updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return areContentsSame(oldItems.get(oldPosition), updated.get(newPosition));
            }
        });
        items.clear();
        items.addAll(updated);
        if (maxCount > 0) {
            // Row positions past the cap are not shown, so the diff cannot be applied row by row.
            notifyDataSetChanged();
        } else {
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getRecyclerItemType();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.binding.setVariable(VARIABLE_ITEM, items.get(position));
        holder.binding.setVariable(VARIABLE_LABEL, items.get(position).getDate());
        holder.binding.setVariable(VARIABLE_VIEW_MODEL, viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return maxCount > 0 ? Math.min(maxCount, items.size()) : items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
