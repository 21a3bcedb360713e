/*
 * Fills a history row from a HouseAndCommunityCommonObject. Its house supplies the cover, name,
 * pattern text, address and formatted price, and the row itself supplies the date. The click
 * listener is attached once in the constructor and reads the presenter and item fields at tap
 * time. executeBindings therefore handles only the displayed data and returns early when just the
 * presenter changed. Setters mark bits under the lock and request a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

/**
 * Binds recyclerview_house_history_item, one recently viewed house: cover, name, layout, address,
 * price and visit date. A tap goes to the presenter with the row.
 * Dirty bits: 0x1 item, 0x2 presenter, 0x4 full rebind.
 */
public class RecyclerviewHouseHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final TextView textViewCaption;
    @NonNull
    public final TextView textViewPattern;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final TextView textViewPrice;
    @NonNull
    public final TextView textViewDate;

    @Nullable
    public HouseAndCommunityCommonObject historyItem;
    @Nullable
    public HistoryItemPresenter presenter;
    public long dirtyFlags = -1L;

    public RecyclerviewHouseHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views are mapped into slots 0 to 6, which the next constructor casts in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    public RecyclerviewHouseHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        layoutRoot = (RelativeLayout) bindings[0];
        imageViewCover = (ImageView) bindings[1];
        textViewCaption = (TextView) bindings[2];
        textViewPattern = (TextView) bindings[3];
        textViewAddress = (TextView) bindings[4];
        textViewPrice = (TextView) bindings[5];
        textViewDate = (TextView) bindings[6];
        View[] views = {layoutRoot, imageViewCover, textViewCaption, textViewPattern, textViewAddress, textViewPrice, textViewDate};
        for (View view : views) {
            view.setTag(null);
        }
        setRootTag(root);
        // Set here rather than in executeBindings, so later setters take effect on the next tap
        // without a rebind. A null presenter makes the tap do nothing, and a null item is passed
        // through as is.
        layoutRoot.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onHistoryItemClick(historyItem);
            }
        });
        invalidateAll();
    }

    public void setHistoryItem(@Nullable HouseAndCommunityCommonObject historyItem) {
        this.historyItem = historyItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setPresenter(@Nullable HistoryItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 0x5 covers an item change or a full rebind. A presenter-only change (0x2) has
        // nothing to redraw.
        if ((flags & 0x5L) == 0) {
            return;
        }
        HouseAndCommunityCommonObject row = this.historyItem;
        // A null row, or a row without a house, leaves every house string null. All house texts
        // are then cleared, and the cover loader receives a null URL.
        HouseForSell house = row != null ? row.getHouse() : null;
        String cover = null;
        String caption = null;
        String pattern = null;
        String address = null;
        String price = null;
        if (house != null) {
            cover = house.getCover();
            caption = house.getCaseName();
            pattern = house.getPatternShow();
            address = house.getAddress();
            // The resource string is used as a format pattern, with the PriceFormatter output of
            // the house price as its argument. The other fields are copied unchanged.
            price = String.format(textViewPrice.getResources().getString(R.string.subscribed_house_price), PriceFormatter.formatPrice(house.getPrice()));
        }
        // The list default drawable is handed to the helper as the fallback image alongside the
        // cover URL.
        ViewBindingAdapters.loadImageOrDefault(imageViewCover, cover, AppCompatResources.getDrawable(imageViewCover.getContext(), R.drawable.list_default_img));
        textViewCaption.setText(caption);
        textViewPattern.setText(pattern);
        textViewAddress.setText(address);
        textViewPrice.setText(price);
        // The date comes from the row, not the house, so it is still shown when the house is null.
        textViewDate.setText(row != null ? row.getDate() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment clears pending bits. 0x4 alone passes the 0x5 check, so the next pass
            // redraws the whole row.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 6 and 18 match those the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (6 == variableId) {
            setHistoryItem((HouseAndCommunityCommonObject) variable);
        } else if (18 == variableId) {
            setPresenter((HistoryItemPresenter) variable);
        } else {
            return false;
        }
        return true;
    }
}
