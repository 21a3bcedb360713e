/*
 * Binds a News item and a NewsViewModel presenter to a list row: an image and title, author and
 * date texts inside a RelativeLayout root. Setters set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, reloads the image and texts on a news change or a
 * full invalidation, and attaches the click listener only on a full invalidation. A click on the
 * root reaches onItemClick, which passes the current news to the presenter's openNews.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvatix.buyapp.R;

public class NewsItemBinding extends NewsItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are mapped from the root, and indexes 0 to 4 are handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.news_image.setTag(null);
        this.rootLayout.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Id 6 carries the news and 18 the presenter; any other id returns false.
        if (6 == variableId) {
            setNews((com.syvatix.buyapp.model.gson.news.News) variable);
        }
        else if (18 == variableId) {
            setPresenter((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable com.syvatix.buyapp.model.gson.news.News news) {
        this.news = news;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPresenter(@Nullable NewsViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a new presenter rewrites no views.
            // onItemClick reads the presenter field at click time, so the latest one is used.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String newsCutPic = null;
        java.lang.String newsTitle = null;
        java.lang.String newsAuthor = null;
        com.syvatix.buyapp.model.gson.news.News news = this.news;
        java.lang.String newsPublicDate = null;
        // 0x5 means a news change (0x1) or a full invalidation (0x4). A null news leaves all four
        // strings null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (news != null) {
                // read news.cutPic
                newsCutPic = news.getCutPic();
                // read news.title
                newsTitle = news.getTitle();
                // read news.author
                newsAuthor = news.getAuthor();
                // read news.publicDate
                newsPublicDate = news.getPublicDate();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The fallback drawable is resolved from the image view's own context on every rebind
            // and passed along with newsCutPic.
            ViewBindingAdapters.loadImageOrDefault(this.news_image, newsCutPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.news_image.getContext(), R.drawable.list_default_img));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, newsAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, newsPublicDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTitle);
        }
        // Only invalidateAll sets 0x4, so the click listener is attached on the first bind after
        // construction and after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        com.syvatix.buyapp.model.gson.news.News news = this.news;
        NewsViewModel presenter = this.presenter;



        // A click before any presenter is set does nothing. The news is passed as it is, even when
        // null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.openNews(news);
        }
    }

}
