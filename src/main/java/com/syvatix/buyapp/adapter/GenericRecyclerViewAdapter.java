/*
 * Shows a list of items of any type in one caller-supplied row layout, with possible extra rows: a
 * loading row at the end while hasMore is set, and a footer or header row. Callers fill each item
 * row through OnBindListener and can use ItemViewHolder.findView to look up child views and cache
 * them. When a RecyclerView is given, the adapter watches its scrolling and calls
 * OnLoadMoreListener once scrolling stops on the last row. The caller then appends items and
 * updates hasMore and loading. View types are plain numbers: 0 loading, 1 item, 2 header, 3
 * footer.
 */
package com.syvatix.buyapp.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvatix.buyapp.R;

import java.util.ArrayList;
import java.util.List;

public class GenericRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnBindListener {
        void onBind(ItemViewHolder viewHolder, Object viewModel);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, Object viewModel, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public boolean hasFooter;
    public boolean hasHeader;

    public Context context;
    public List<T> items;
    public int layoutResId;
    public OnBindListener bindListener;
    public OnItemClickListener itemClickListener;
    public OnLoadMoreListener loadMoreListener;
    /**
     * The caller sets this while a page is loading; while it is true the scroll listener makes no
     * further onLoadMore calls.
     */
    public boolean loading;
    public boolean hasMore = false;
    /**
     * Any value other than -1 is returned directly by getItemCount and overrides both the items
     * and the extra rows.
     */
    public int forcedItemCount = -1;

    /**
     * Creates the list if it is null. The old range is reported as removed only when the current
     * list has entries or the new list is empty. Then every new item is reported as inserted from
     * position 0. Example: 5 old and 3 new items give a removal of 0..5, then an insertion of
     * 0..3.
     */
    public void replaceItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if ((items.size() == 0) || !this.items.isEmpty()) {
            notifyItemRangeRemoved(0, this.items.size());
            this.items.clear();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(0, this.items.size());
    }

    public void clearItems() {
        // Assigns a new list instead of clearing the old one, so a list handed to the constructor
        // keeps its contents.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row more: the loading row while there is more to load, else the footer row.
        if (forcedItemCount != -1) {
            return forcedItemCount;
        } else if (hasMore || hasFooter) {
            // Example: 10 items with hasMore give 11 rows, and row 10 is the loading row.
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in priority order: header, then loading on the last row, then footer.
        // Position items.size() exists only when the loading or footer row is counted.
        if (position == 0 && hasHeader) {
            return 2;
        }
        if (position == getItemCount() - 1 && hasMore) {
            return 0;
        }
        if (position == items.size() && hasFooter) {
            return 3;
        }
        return 1;
    }

    /**
     * Adds the items to the end and then redraws every row, not just the appended range.
     */
    public void appendItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setBindListener(OnBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list itself as items. When recyclerView is given, its layout manager must be
     * a LinearLayoutManager, or the cast in the scroll listener throws.
     */
    public GenericRecyclerViewAdapter(Context context, int layoutResId, List<T> items, RecyclerView recyclerView) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            int visibleChildCount = 0;
                            int totalItemCount = 0;
                            if (layoutManager != null) {
                                // Despite the name, this holds the position of the last visible
                                // row, which may be only partly on screen. With 11 rows, a value
                                // of 10 triggers a load.
                                visibleChildCount = layoutManager.findLastVisibleItemPosition();
                                totalItemCount = layoutManager.getItemCount();
                            }
                            // loadMoreListener must be set whenever hasMore is true, since it is
                            // called without a null check.
                            if (!loading && hasMore && visibleChildCount == totalItemCount - 1) {
                                // End has been reached
                                loadMoreListener.onLoadMore();
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            // Item rows get new click and long-click handlers on every bind; the click handler
            // captures the position it was bound at.
            case 1: {
                if (bindListener != null) {
                    bindListener.onBind((ItemViewHolder) holder, items.get(position));
                }
                holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, view));
                holder.itemView.setOnLongClickListener(view -> onItemLongClicked(holder, view));
                break;
            }
            case 2: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                throw new NullPointerException();
            }
            case 3: {
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                throw new NullPointerException();
            }
        }
    }

    /**
     * Does nothing without a listener. The model is read at the bound position, but the listener
     * receives the holder's current layout position.
     */
    private void onItemClicked(@NonNull RecyclerView.ViewHolder holder, int position, View view) {
        if (itemClickListener != null) {
            T viewModel = items.get(position);
            itemClickListener.onItemClick(holder.itemView, viewModel, holder.getLayoutPosition());
        }
    }

    /**
     * Returning true marks every long click as handled, and nothing else is done with it.
     */
    private boolean onItemLongClicked(@NonNull RecyclerView.ViewHolder holder, View view) {
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 have no case here, so both use the caller's item layout.
        switch (viewType) {
            case 0:
                // Loading
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false));
            case 3:
                return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bottom, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SparseArray<View> views;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            views = new SparseArray<>();
        }

        /**
         * The first lookup of an id searches the view tree and caches the result in views; later
         * calls return the cached view. The unchecked cast means a wrong target type fails at the
         * caller's assignment.
         */
        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageView_banner) ImageView mImageViewBanner;

        protected HeaderViewHolder() {
            super(null);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_loading) ViewGroup mLayoutLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Fills mLayoutLoading through the matching LoadingViewHolder binding; a missing or
            // wrongly typed view throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_label_bottom) TextView mTextViewBottomLabel;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTextViewBottomLabel through the matching BottomViewHolder binding; a missing
            // or wrongly typed view throws here.
            ButterKnife.bind(this, itemView);
        }
    }

}
