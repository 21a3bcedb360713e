/*
 * Fills one house row of a subscription or favourites list from a HouseForSell. setItem and
 * setViewModel store their value, OR a dirty bit, notify the property and request a rebind;
 * executeBindings reads and clears the bits under the lock. Both click listeners are attached in
 * the constructor and read the item and view model when tapped, so a new view model needs no
 * redraw. The off-shelf state decides whether the mark or the reservation button is shown, never
 * both.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds recyclerview_subscribed_notification_list_item, one notified or favourite house: cover,
 * name, layout, address and price, an off-shelf mark, and a reservation button. A tap opens the
 * house (event 3), the button asks for a reservation (event 10006).
 * Dirty bits: 0x1 item, 0x2 view model, 0x4 full rebind.
 */
public class RecyclerviewSubscribedNotificationListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView patternText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView offShelfText;
    @NonNull
    public final Button reserveButton;

    @Nullable
    public HouseForSell item;
    @Nullable
    public SubscribedNotificationViewModel viewModel;
    public long dirtyFlags = -1L;

    public RecyclerviewSubscribedNotificationListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's eight views in the order they are unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    public RecyclerviewSubscribedNotificationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (RelativeLayout) bindings[0];
        coverImage = (ImageView) bindings[1];
        captionText = (TextView) bindings[2];
        patternText = (TextView) bindings[3];
        addressText = (TextView) bindings[4];
        priceText = (TextView) bindings[5];
        offShelfText = (TextView) bindings[6];
        reserveButton = (Button) bindings[7];
        View[] views = {rootLayout, coverImage, captionText, patternText, addressText, priceText, offShelfText, reserveButton};
        for (View view : views) {
            view.setTag(null);
        }
        setRootTag(root);
        // Taps on the row and on the button are ignored until both an item and a view model are
        // bound.
        rootLayout.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                viewModel.openHouse(item);
            }
        });
        reserveButton.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                viewModel.postEvent(10006, item);
            }
        });
        // Replaces the all-ones start value with the full-rebind bit 0x4, so the first pass draws
        // the row even with no item.
        invalidateAll();
    }

    public void setItem(@Nullable HouseForSell item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SubscribedNotificationViewModel viewModel) {
        this.viewModel = viewModel;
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
        // A view-model-only change (0x2) leaves the row as drawn, since no view depends on the
        // view model.
        if ((flags & 0x5L) == 0) {
            return;
        }
        HouseForSell house = this.item;
        String cover = null;
        String caption = null;
        String pattern = null;
        String address = null;
        String price = null;
        boolean offShelf = false;
        if (house != null) {
            // Uses the cover picture when it has text; a null, empty or blank one falls back to
            // the cover field, so "  " picks getCover().
            cover = StringUtils.isNotBlank(house.getCoverPicture()) ? house.getCoverPicture() : house.getCover();
            caption = house.getCaseName();
            pattern = house.getPatternShow();
            address = house.getAddress();
            // The resource is a format pattern filled with the price as PriceFormatter.formatPrice
            // renders it.
            price = String.format(priceText.getResources().getString(R.string.subscribed_house_price), PriceFormatter.formatPrice(house.getPrice()));
            // WebState 0 is a house taken off the shelf; it can still be listed but not reserved.
            offShelf = house.getWebState() == 0;
        }
        // With no item the cover stays null, and the default list drawable is passed to the
        // adapter along with it.
        ViewBindingAdapters.loadImageOrDefault(coverImage, cover, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.list_default_img));
        captionText.setText(caption);
        patternText.setText(pattern);
        addressText.setText(address);
        priceText.setText(price);
        // A null item counts as on the shelf, so an empty row still shows the reserve button and
        // hides the mark.
        offShelfText.setVisibility(offShelf ? View.VISIBLE : View.GONE);
        reserveButton.setVisibility(offShelf ? View.GONE : View.VISIBLE);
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
        if (6 == variableId) {
            setItem((HouseForSell) variable);
        } else if (18 == variableId) {
            setViewModel((SubscribedNotificationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
