/*
 * Binds the news page: the news list and the event banner from the view model's LiveData, paging
 * through the fragment, and a banner click that opens the event. Setters and LiveData changes set
 * dirty bits. executeBindings reads and clears them, and each block registers its LiveData and
 * updates its view only when its own bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.news.News;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * Binding of fragment_buy_news. Slot 0 is the root, 1 the banner, 2 the list. It observes the
 * view model's news list (local field 0) and event banner (local field 1).
 */
public class FragmentBuyNewsBindingImpl extends FragmentBuyNewsBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: news list, bit 1: event banner, bit 2: fragment, bit 3: view model,
    // bit 4: invalidate all
    public long dirtyFlags = -1L;

    public FragmentBuyNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are null, so mapBindings finds the three bound views by their slot tags
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentBuyNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, for the news list and the event LiveData.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.bannerImage.setTag(null);
        this.newsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit runs every block except the paging one, which needs the fragment
            // bit.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model is reachable here; the fragment is set through setFragment.
        if (18 == variableId) {
            setViewModel((NewsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable BuyNewsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                // Slot 0 maps to 0x1 and slot 1 to 0x2, the bits the list and banner masks test.
                dirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change marked during the pass for the
            // next one.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        NewsViewModel viewModel = this.viewModel;
        BuyNewsFragment fragment = this.fragment;

        // A new view model or a changed list rebinds the items.
        if ((dirty & 0x19L) != 0) {
            MutableLiveData<List<News>> newsList = viewModel != null ? viewModel.getNewsList() : null;
            // Registration happens only inside this block, so the list LiveData is observed from
            // the first full pass on and re-pointed when the view model changes.
            updateLiveDataRegistration(0, newsList);
            List<News> items = newsList != null ? newsList.getValue() : null;
            ViewBindingAdapters.bindRecyclerItems(newsRecyclerView, items, viewModel, 0, RecyclerView.VERTICAL, false);
        }
        // The banner shows only while there is an event with a banner picture.
        if ((dirty & 0x1aL) != 0) {
            MutableLiveData<InformationEventResultObject> eventBanner = viewModel != null ? viewModel.getEventBanner() : null;
            updateLiveDataRegistration(1, eventBanner);
            InformationEventResultObject event = eventBanner != null ? eventBanner.getValue() : null;
            String bannerUrl = event != null ? event.getBannerUrls() : null;
            // A null, empty or blank URL hides the banner; the image call still runs and falls
            // back to the default picture.
            bannerImage.setVisibility(StringUtils.isNotBlank(bannerUrl) ? View.VISIBLE : View.GONE);
            ViewBindingAdapters.loadImageOrDefault(bannerImage, bannerUrl,
                    AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.list_default_img));
        }
        // The paging listener is added once per fragment set.
        if ((dirty & 0x4L) != 0 && fragment != null) {
            // The full-rebind bit is not in this mask, so invalidateAll alone does not add another
            // paging listener.
            ViewBindingAdapters.bindLoadMore(newsRecyclerView, fragment);
        }
        // The click reads the view model when it happens.
        if ((dirty & 0x10L) != 0) {
            bannerImage.setOnClickListener(v -> {
                // Because of this, replacing the view model needs no new listener, and a click
                // before one is set does nothing.
                NewsViewModel presenter = this.viewModel;
                if (presenter != null) {
                    presenter.openEvent();
                }
            });
        }
    }
}
