/*
 * Binds one house search result to a row: cover image, district, case name, price, area and
 * pattern text, plus a click handler on the row. setHouse sets dirty bit 0x1 and invalidateAll
 * sets 0x4, and either one makes executeBindings read the nested house and refresh the views. Bits
 * 0x8 to 0x40 record whether area and price passed the -1 check, so the formatted strings are
 * built only when they are used. Clicks are handled by onItemClick, which reads the current house
 * and listener at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

public class HouseItemBinding extends HouseItemBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_information, 7);
        sViewsWithIds.put(R.id.view_division_line_structure1, 8);
        sViewsWithIds.put(R.id.view_division_line_structure2, 9);
    }

    public HouseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 for bound views and 7 to 9 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    public HouseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        this.mCoverImage.setTag(null);
        this.mItemLayout.setTag(null);
        this.mDistrictText.setTag(null);
        this.mCaseNameText.setTag(null);
        this.mPriceText.setTag(null);
        this.mSquareFeetText.setTag(null);
        this.mPatternText.setTag(null);
        setRootTag(root);
        // The click listener passes the id 1 into onItemClick; it is created once here and
        // attached in executeBindings.
        mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this 0x4 bit attaches the click listener, so a later setHouse alone never
                // reattaches it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 takes a SearchCommonObject and id 18 the listener; other ids return false.
        if (6 == variableId) {
            setHouse((SearchCommonObject) variable);
        }
        else if (18 == variableId) {
            setListener((BindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(@Nullable SearchCommonObject House) {
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setListener(@Nullable BindingViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings checks only 0x5 and 0x4, so this bit alone changes no view; the new
            // listener takes effect because onItemClick reads mListener at click time.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means bits set while this pass runs stay for the
            // next pass.
            mDirtyFlags = 0;
        }
        double houseGetRegArea = 0;
        String houseGetCaseName = null;
        double houseGetPrice = 0;
        String houseGetDistrict = null;
        SearchCommonObject house = this.mHouse;
        boolean regAreaQuestionIsBiggerThanNegativeOne = false;
        boolean priceQuestionIsBiggerThanNegativeOne = false;
        String houseGetCoverPicture = null;
        String squareFeetText = null;
        String priceText = null;
        String squareFeetTextOrEmpty = null;
        String priceTextOrEmpty = null;
        String houseGetPatternShow = null;
        HouseForSell houseGetHouse = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null house or a null nested house leaves the numbers at 0 and the strings
                // null.
                if (house != null) {
                    // read house.getHouse()
                    houseGetHouse = house.getHouse();
                }

                if (houseGetHouse != null) {
                    // read house.getHouse().getCoverPicture()
                    houseGetCoverPicture = houseGetHouse.getCoverPicture();
                    // read house.getHouse().getRegArea()
                    houseGetRegArea = houseGetHouse.getRegArea();
                    // read house.getHouse().getDistrict()
                    houseGetDistrict = houseGetHouse.getDistrict();
                    // read house.getHouse().getCaseName()
                    houseGetCaseName = houseGetHouse.getCaseName();
                    // read house.getHouse().getPrice()
                    houseGetPrice = houseGetHouse.getPrice();
                    // read house.getHouse().getPatternShow()
                    houseGetPatternShow = houseGetHouse.getPatternShow();
                }

                // read house.getHouse().getRegArea() > -1.0
                regAreaQuestionIsBiggerThanNegativeOne = (houseGetRegArea) > (-1.0);
            // 0x40 means the area text is needed and 0x20 that it is not; the block at 425 reads
            // 0x40 to decide whether to format.
            if((dirtyFlags & 0x5L) != 0) {
                if(regAreaQuestionIsBiggerThanNegativeOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read house.getHouse().getPrice() > -1.0
                priceQuestionIsBiggerThanNegativeOne = (houseGetPrice) > (-1.0);
            // Same scheme for the price: 0x10 asks for the price text to be built at 428, 0x8
            // leaves it null.
            if((dirtyFlags & 0x5L) != 0) {
                if(priceQuestionIsBiggerThanNegativeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
            if ((dirtyFlags & 0x40L) != 0) {
                    squareFeetText = String.format(mSquareFeetText.getResources().getString(R.string.house_detail_square_feet), houseGetRegArea);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                    // The price is first turned into a string by PriceFormatter and then placed in
                    // the unit label's format string.
                    String formattedPrice = PriceFormatter.formatPrice(houseGetPrice);
                    priceText = String.format(mPriceText.getResources().getString(R.string.label_buy_search_price_with_unit), formattedPrice);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    // negative area or price shows an empty text
                    squareFeetTextOrEmpty = ((regAreaQuestionIsBiggerThanNegativeOne) ? (squareFeetText) : (""));
                    priceTextOrEmpty = ((priceQuestionIsBiggerThanNegativeOne) ? (priceText) : (""));
            }

            if ((dirtyFlags & 0x5L) != 0) {
                // The list default drawable is passed with the cover URL, so loadImageOrDefault
                // can use it in place of the cover.
                ViewBindingAdapters.loadImageOrDefault(this.mCoverImage, houseGetCoverPicture, AppCompatResources.getDrawable(this.mCoverImage.getContext(), R.drawable.list_default_img));
                TextViewBindingAdapter.setText(this.mDistrictText, houseGetDistrict);
                TextViewBindingAdapter.setText(this.mCaseNameText, houseGetCaseName);
                TextViewBindingAdapter.setText(this.mPriceText, priceTextOrEmpty);
                TextViewBindingAdapter.setText(this.mSquareFeetText, squareFeetTextOrEmpty);
                TextViewBindingAdapter.setText(this.mPatternText, houseGetPatternShow);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // Runs only when 0x4 is set, which is after construction or another invalidateAll.
                this.mItemLayout.setOnClickListener(mClickListener);
            }
    }
        @Nullable
        public final View.OnClickListener mClickListener;
        @Override
        public final void onItemClick(int index, View callbackArg_0) {
            // Reads fields at click time, so the event carries the house bound most recently, even
            // if the views are not yet refreshed.
            SearchCommonObject house = mHouse;
            boolean listenerJavaLangObjectNull = false;
            BindingViewModel listener = mListener;

            listenerJavaLangObjectNull = (listener) != (null);
            // With no listener the click is dropped; otherwise event 10030 is posted with the
            // house, which may be null, and the index is not used.
            if (listenerJavaLangObjectNull) {
                listener.postEvent(10030, house);
            }
    }
    /**
     * Overwritten with 0x4 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
