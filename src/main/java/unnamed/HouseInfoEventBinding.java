/*
 * Binds a SubscribedNotificationViewModel's LiveData to a banner image, an unread-count label, a
 * content frame and two recycler lists, and routes two clicks back to the view model or to a
 * ViewHandler. Setters and LiveData change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then reads only the LiveData whose
 * bits are set and updates only the matching views. Bits 0x1 to 0x20 belong to the six observed
 * LiveData, 0x40 to the handler, 0x80 to the view model and 0x100 to a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationListObject;

import java.util.List;

public class HouseInfoEventBinding extends HouseInfoEventBaseBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Null means the layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 7 to 11 of the array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor with indices 1 and 2, which are the cases onItemClick switches
     * on.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_house, 7);
        sViewsWithIds.put(R.id.imageView_house_arrow, 8);
        sViewsWithIds.put(R.id.label_condition, 9);
        sViewsWithIds.put(R.id.condition_divider, 10);
        sViewsWithIds.put(R.id.label_community, 11);
    }

    public HouseInfoEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slots 7 to 11 come from sViewsWithIds, and the rest
        // are found by the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int buttonIndex, View button) {
        switch (buttonIndex) {
            case 1: {
                // Case 1 comes from the banner image, which gets firstClickListener during the
                // first full rebind.
                SubscribedNotificationViewModel buyPresenter = viewModel;
                boolean presenterNotNull = buyPresenter != null;

                if (presenterNotNull) {
                    LiveData<InformationEventResultObject> informationEvent = buyPresenter.getBannerEvent();
                    boolean eventNotNull = informationEvent != null;
                    if (eventNotNull) {
                        // Posts code 10000 with the banner event's current value, which may be
                        // null.
                        buyPresenter.postEvent(10000, informationEvent.getValue());
                    }

                }
                break;
            }
            case 2: {
                // Case 2 comes from actionLayout; the click does nothing while no handler is set.
                ViewHandler handler = viewHandler;
                boolean navigatorNotNull = handler != null;

                if (navigatorNotNull) {
                    handler.handleEvent(1001);
                }
                break;
            }
        }
    }

    @Override
    public void setViewHandler(@Nullable ViewHandler navigationHandler) {
        // The handler is read only when a click arrives, so its bit 0x40 is outside every mask
        // checked in executeBindings and no view is redrawn for it.
        viewHandler = navigationHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Ids 4 and 18 are the same ids that setVariable maps to these two setters.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubscribedNotificationViewModel presenter) {
        viewModel = presenter;
        synchronized (this) {
            // Bit 0x80 is in every data mask, so a new view model makes the next pass reread all
            // six LiveData and rebind both lists.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives while
            // views are being updated sets its bit again and gets another pass instead of being
            // lost.
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        int eventImageVisibility = 0;
        int eventCountVisibility = 0;
        SubscribedNotificationViewModel presenter = viewModel;
        int contentVisibility = 0;
        String titleText = null;
        // event images
        String imageUrls = null;
        // event visible
        boolean eventVisible;
        boolean statusVisible;
        // event count
        int counts = 0;

        List<SubscribedNotificationListObject> communityItems = null;
        List<SubscribedNotificationListObject> conditionItems = null;

        InformationEventResultObject event;
        LiveData<InformationEventResultObject> eventLive;
        LiveData<Boolean> eventVisibleLive;
        LiveData<Boolean> statusVisibleLive;
        LiveData<List<SubscribedNotificationListObject>> communityItemLive = null;
        LiveData<List<SubscribedNotificationListObject>> conditionItemLive = null;
        LiveData<Integer> eventCountLive;
        // 0x1bf covers the six LiveData bits plus 0x80 and 0x100, so a handler change alone skips
        // every read below.
        if ((flag & 0x1bfL) != 0) {

            // community items
            if ((flag & 0x181L) != 0) {
                communityItemLive = presenter != null ? presenter.getCommunityList() : null;
                // Index 0 ties this LiveData to case 0 of onFieldChange, whose callback sets bit
                // 0x1.
                updateLiveDataRegistration(0, communityItemLive);
                communityItems = communityItemLive != null ? communityItemLive.getValue() : null;
            }

            // event count, used for setting count of the event
            if ((flag & 0x182L) != 0) {
                eventCountLive = presenter != null ? presenter.getUnreadCount2() : null;
                updateLiveDataRegistration(1, eventCountLive);
                // safeUnbox turns a null count into 0. For example, a count of 3 gives the text
                // "3" and VISIBLE, while a null count gives "0" and GONE.
                counts = ViewDataBinding.safeUnbox(eventCountLive != null ? eventCountLive.getValue() : null);
                titleText = String.valueOf(counts);
                eventVisible = counts > 0;

                if ((flag & 0x182L) != 0) {
                    // These higher bits are set only on the local copy, to record which branch was
                    // taken; dirtyFlags is not changed.
                    flag |= eventVisible ? 0x1000L : 0x800L;
                }


                eventCountVisibility = eventVisible ? View.VISIBLE : View.GONE;
            }

            // content layout visibility
            if ((flag & 0x184L) != 0) {

                statusVisibleLive = presenter != null ? presenter.getLoading() : null;
                updateLiveDataRegistration(2, statusVisibleLive);
                // A null loading value counts as false, so contentFrame stays GONE until loading
                // is true.
                statusVisible = ViewDataBinding.safeUnbox(statusVisibleLive != null ? statusVisibleLive.getValue() : null);

                if ((flag & 0x184L) != 0) {
                    flag |= statusVisible ? 0x4000L : 0x2000L;
                }


                contentVisibility = statusVisible ? View.VISIBLE : View.GONE;
            }


            // event banner urls
            if ((flag & 0x188L) != 0) {

                eventLive = presenter != null ? presenter.getBannerEvent() : null;
                updateLiveDataRegistration(3, eventLive);
                event = eventLive != null ? eventLive.getValue() : null;
                // With no event value, imageUrls stays null and is passed on as null to the image
                // binding.
                if (event != null) {
                    imageUrls = event.getBannerUrls();
                }
            }


            // event visible, used for setting if the event widget can be displayed
            if ((flag & 0x190L) != 0) {

                eventVisibleLive = presenter != null ? presenter.getBannerVisible() : null;
                updateLiveDataRegistration(4, eventVisibleLive);
                // eventVisible is reused here for the banner flag; its count-based value was
                // already turned into eventCountVisibility.
                eventVisible = ViewDataBinding.safeUnbox(eventVisibleLive != null ? eventVisibleLive.getValue() : null);
                if ((flag & 0x190L) != 0) {
                    flag |= eventVisible ? 0x400L : 0x200L;
                }


                eventImageVisibility = eventVisible ? View.VISIBLE : View.GONE;
            }

            // condition items
            if ((flag & 0x1a0L) != 0) {
                conditionItemLive = presenter != null ? presenter.getConditionList() : null;
                updateLiveDataRegistration(5, conditionItemLive);
                conditionItems = conditionItemLive != null ? conditionItemLive.getValue() : null;

            }

        }
        // banner listeners
        if ((flag & 0x100L) != 0) {
            this.bannerImage.setOnClickListener(firstClickListener);
            this.actionLayout.setOnClickListener(secondClickListener);


        }

        // event visible
        if ((flag & 0x190L) != 0) {
            this.bannerImage.setVisibility(eventImageVisibility);
        }

        // event image
        if ((flag & 0x188L) != 0) {
            // Runs on a banner event change, a new view model or a full rebind, with imageUrls
            // possibly null.
            ViewBindingAdapters.bindGlideImage(this.bannerImage, imageUrls);
        }

        // event count
        if ((flag & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, titleText);
            this.countLabel.setVisibility(eventCountVisibility);
        }

        // content layout visible
        if ((flag & 0x184L) != 0) {
            this.contentFrame.setVisibility(contentVisibility);
        }

        // community recycler view
        if ((flag & 0x181L) != 0) {
            // Both lists get the same presenter and the arguments 0, 1 and false; the items are
            // null when there is no view model or no value.
            ViewBindingAdapters.bindRecyclerItems(this.communityRecyclerView, communityItems, presenter, 0, 1, false);


        }

        // condition recycler view
        if ((flag & 0x1a0L) != 0) {
            ViewBindingAdapters.bindRecyclerItems(this.conditionRecyclerView, conditionItems, presenter, 0, 1, false);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x40 alone, even though that bit updates no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of adding to them. Since 0x100 is in every mask, the
            // next pass rebinds every view and attaches the listeners.
            dirtyFlags = 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // each cast matches the LiveData type registered at that index.
        switch (localFieldId) {
            case 0: {
                return onChangeCommunityItems((MutableLiveData<List<SubscribedNotificationListObject>>) object, fieldId);
            }
            case 1: {
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeContentVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeInformationEvent((MutableLiveData<InformationEventResultObject>) object, fieldId);
            }
            case 4: {
                return onChangeBannerVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeConditionItems((MutableLiveData<List<SubscribedNotificationListObject>>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 4 and 18 return false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewHandler((ViewHandler) variable);
        } else if (18 == variableId) {
            setViewModel((SubscribedNotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public HouseInfoEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,
                (View) bindings[10], (ImageView) bindings[1], (ImageView) bindings[8],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7],
                (RelativeLayout) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[4]

        );
        // Clears the tags that mapBindings matched these views by.
        bannerImage.setTag(null);
        actionLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        countLabel = (TextView) bindings[3];
        countLabel.setTag(null);
        contentFrame = (FrameLayout) bindings[6];
        contentFrame.setTag(null);
        communityRecyclerView.setTag(null);
        conditionRecyclerView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Called last, after every final field is assigned, because it requests a rebind that
        // reads them.
        invalidateAll();
    }


    public final boolean onChangeInformationEvent(MutableLiveData<InformationEventResultObject> liveData, int fieldId) {
        // Field id 0 is data binding's whole-object change; any other id returns false and marks
        // nothing dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    public final boolean onChangeCommunityItems(MutableLiveData<List<SubscribedNotificationListObject>> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeConditionItems(MutableLiveData<List<SubscribedNotificationListObject>> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCount(MutableLiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBannerVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContentVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
