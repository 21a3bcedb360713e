/*
 * A FrameLayout that inflates a list layout, binds its views with ButterKnife and shows video
 * items in mode 0 and news items in any other mode in a vertical RecyclerView. A single
 * GenericRecyclerViewAdapter is built over the matching list. Callers append pages with
 * setVideoData or setNewsData and drive paging through setHasMoreItem, setIsLoading and the
 * listener setters, which forward to the adapter. Scroll queries and scroll requests are passed on
 * to the inner list.
 */
package com.syvatix.buyapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.adapter.GenericRecyclerViewAdapter;
import com.syvatix.buyapp.model.gson.tv.TVRelativeNews;
import com.syvatix.buyapp.model.gson.tv.TVRelativeVideo;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadMoreView;
import unnamed.VerticalScrollable;

public class TVNativeRecyclerView extends FrameLayout implements VerticalScrollable, LoadMoreView {

    @BindView(R.id.recyclerview_tv_native)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_no_data)
    ViewGroup noDataLayout;
    @BindView(R.id.text_no_data_title)
    TextView noDataTitleText;
    @BindView(R.id.text_no_data_desc)
    TextView noDataDescText;

    public GenericRecyclerViewAdapter adapter;
    /**
     * setNewsData and setVideoData append to these lists and then notify the adapter of the
     * inserted range.
     */
    public List<TVRelativeNews> newsList = new ArrayList<>();
    public List<TVRelativeVideo> videoList = new ArrayList<>();
    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    public boolean active;
    /**
     * Mode 0 builds the adapter over videoList and any other value over newsList, while
     * setCustomView sets texts only for 0 and 1.
     */
    public int mode;
    public Context mContext;

    /**
     * @param mode    0=Video; 1=News;
     */
    public TVNativeRecyclerView(Context context, int mode) {
        super(context);
        this.mode = mode;
        this.mContext = context;
        this.active = false;
        // Runs last because init reads mode and mContext.
        init();
    }

    @Override
    public void smoothScrollBy(int dx, long duration) {
        // mRecyclerView is null after unbind, so the call then does nothing.
        if (mRecyclerView != null) {
            // The list is vertical, so the handed-on distance scrolls it vertically; RecyclerView
            // picks the time itself.
            mRecyclerView.smoothScrollBy(0, dx);
        }
    }

    public final void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.activity_buy_tv_list, this);
        // Must come before the adapter setup, which hands mRecyclerView to the adapter and
        // attaches it.
        ButterKnife.bind(this, view);

        if (this.mode == 0) {
            adapter = new GenericRecyclerViewAdapter<TVRelativeVideo>(mContext, R.layout.recyclerview_tv_native_item,
                    videoList, mRecyclerView);
        } else {
            adapter = new GenericRecyclerViewAdapter<TVRelativeNews>(mContext, R.layout.recyclerview_tv_native_item,
                    newsList, mRecyclerView);
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // Needs the bound text views, so it follows binding.
        setCustomView();
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports false when the list is unbound, so an outer scroll container takes the gesture.
        return mRecyclerView != null && mRecyclerView.canScrollVertically(direction);
    }

    public void clearNewsData() {
        // In mode 0 this clears a list the adapter was not built over, yet it still notifies the
        // adapter.
        if (newsList != null) {
            newsList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void clearVideoData() {
        if (videoList != null) {
            videoList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustomView() {
        if (noDataTitleText == null || noDataDescText == null) {
            return;
        }
        // For modes other than 0 and 1 the texts stay as the layout set them.
        switch (this.mode) {
            case 0:
                noDataTitleText.setText(mContext.getText(R.string.text_tv_on_data_title));
                noDataDescText.setText(mContext.getText(R.string.text_tv_on_data_title));
                break;
            case 1:
                noDataTitleText.setText(mContext.getText(R.string.text_news_on_data_title));
                noDataDescText.setText(mContext.getText(R.string.text_news_on_data_title));
                break;
        }
    }

    public void setHasMoreItem(int total) {
        if (adapter != null) {
            // With 20 items and total 45, more is reported. At 45 items it is not.
            adapter.setHasMore(adapter.items.size() < total);
        }
    }

    public void setIsLoading(boolean isLoading) {
        if (adapter != null) {
            adapter.setLoading(isLoading);
        }
    }

    public void setNewsData(List<TVRelativeNews> newData) {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        // With 10 items and 5 new ones, start is 10 and the range notified is 10 through 14. A
        // null newData throws at addAll.
        int start = newsList.size();
        newsList.addAll(newData);
        adapter.notifyItemRangeInserted(start, newData.size());
    }

    /**
     * visible takes a View visibility value such as View.VISIBLE or View.GONE.
     */
    public void setNoDataLayout(int visible) {
        if (noDataLayout != null) {
            noDataLayout.setVisibility(visible);
        }
    }

    /**
     * Each setter does nothing while adapter is null. init sets the adapter in the constructor.
     */
    public void setOnCovertListener(GenericRecyclerViewAdapter.OnBindListener listener) {
        if (adapter != null) {
            adapter.setBindListener(listener);
        }
    }

    public void setOnItemClickListener(GenericRecyclerViewAdapter.OnItemClickListener listener) {
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setOnLoadMoreListener(GenericRecyclerViewAdapter.OnLoadMoreListener listener) {
        if (adapter != null) {
            adapter.setLoadMoreListener(listener);
        }
    }

    public void setVideoData(List<TVRelativeVideo> newData) {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        // Same append-and-notify steps as setNewsData, for the video list.
        int start = videoList.size();
        videoList.addAll(newData);
        adapter.notifyItemRangeInserted(start, newData.size());
    }
}
