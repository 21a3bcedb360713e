package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.model.gson.news.News;

/**
 * Base of the binding for a news row (recyclerview_news_item): picture, title, author and date,
 * with the news item and the view model that handles a tap on the row.
 */
public abstract class NewsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView news_image;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;

    @Bindable
    @Nullable
    public News news;

    @Bindable
    @Nullable
    public NewsViewModel presenter;

    public NewsItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                               ImageView newsImage, RelativeLayout rootLayout, TextView authorText,
                               TextView dateText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.news_image = newsImage;
        this.rootLayout = rootLayout;
        this.authorText = authorText;
        this.dateText = dateText;
        this.titleText = titleText;
    }
}
