package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the binding for the news page (fragment_buy_news): the event banner and the news list,
 * fed by the view model, with the fragment asked for the next page at the end of the list.
 */
public abstract class FragmentBuyNewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RecyclerView newsRecyclerView;

    @Bindable
    @Nullable
    public BuyNewsFragment fragment;

    @Bindable
    @Nullable
    public NewsViewModel viewModel;

    public FragmentBuyNewsBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView bannerImage, RecyclerView newsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.newsRecyclerView = newsRecyclerView;
    }

    public abstract void setFragment(@Nullable BuyNewsFragment fragment);

    public abstract void setViewModel(@Nullable NewsViewModel viewModel);
}
