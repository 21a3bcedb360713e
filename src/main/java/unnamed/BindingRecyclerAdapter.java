package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for data-binding rows of any item type: the subclass names the row layout per
 * item, and every row gets the item and the screen's view model (the same variables as
 * ItemListAdapter). New lists are applied as a diff by the subclass's item/content comparisons.
 */
public abstract class BindingRecyclerAdapter<T, V> extends RecyclerView.Adapter<ItemListAdapter.BindingViewHolder> {

    public final V viewModel;
    public final List<T> items = new ArrayList<>();

    public BindingRecyclerAdapter(V viewModel) {
        this.viewModel = viewModel;
    }

    public abstract int getLayoutId(int viewType, T model);

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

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
                return BindingRecyclerAdapter.this.areItemsTheSame(oldItems.get(oldPosition), updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return BindingRecyclerAdapter.this.areContentsTheSame(oldItems.get(oldPosition), updated.get(newPosition));
            }
        });
        items.clear();
        items.addAll(updated);
        result.dispatchUpdatesTo(this);
    }

    /**
     * The row layout is the view type, so rows of different layouts are never recycled into each
     * other.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position, items.get(position));
    }

    @NonNull
    @Override
    public ItemListAdapter.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemListAdapter.BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemListAdapter.BindingViewHolder holder, int position) {
        holder.binding.setVariable(ItemListAdapter.VARIABLE_ITEM, items.get(position));
        holder.binding.setVariable(ItemListAdapter.VARIABLE_VIEW_MODEL, viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
