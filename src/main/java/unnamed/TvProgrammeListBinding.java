/*
 * Binds one TV programme record to a list row, and sends taps on the row or on its subscribe
 * button to the presenter. Each setter stores the record or the presenter, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the instance
 * lock. When the record bit or the invalidate-all bit is set, it refreshes images, texts,
 * drawables, colors and visibilities from the record. The presenter is read only when a tap
 * arrives, and both click listeners are attached on a full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.tv.TVProgramme;

public class TvProgrammeListBinding extends TvProgrammeListBindingBase implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two container layouts have ids but no bound expressions, so they are placed by id at
        // slots 10 and 11 of the twelve-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tv_programme_list_top, 10);
        sViewsWithIds.put(R.id.layout_tv_programme_list_bottom, 11);
    }
    // bit 0: programme, bit 1: presenter, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Created with source id 2 and handled by the subscribe case of onItemClick; itemClickListener
     * uses id 1.
     */
    @Nullable
    public final View.OnClickListener subscribeClickListener;
    @Nullable
    public final View.OnClickListener itemClickListener;

    public TvProgrammeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the twelve views of the row into an array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the row root, and slots 10 and 11 come from sViewsWithIds. All slots are passed to
     * the base class, then the binding marker tags are cleared on the views that carry
     * expressions.
     */
    public TvProgrammeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (View) bindings[3]
            );
        this.channelLogo.setTag(null);
        this.profileImage.setTag(null);
        this.subscribeIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.subscribeButton.setTag(null);
        this.timeText.setTag(null);
        this.programmeNameText.setTag(null);
        this.liveBadge.setTag(null);
        this.subscribeText.setTag(null);
        this.onAirLayout.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll, whose rebind attaches them.
        subscribeClickListener = new PositionClickListener(this, 2);
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 is enough, because the 0x5 mask used for view updates and the
                // 0x4 check for listeners both include it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 6 is the programme and 18 is the presenter. Other ids return false, and a
            // mismatched type fails the cast.
            if (6 == variableId) {
                setProgramme((TVProgramme) variable);
            }
            else if (18 == variableId) {
                setPresenter((TvListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setProgramme(@Nullable TVProgramme Programme) {
        this.programme = Programme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TvListViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 1 lies outside every mask read by executeBindings, so a new presenter redraws
            // nothing and is used from the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        // The source id tells which listener fired: 1 for the row, 2 for the subscribe button; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                TVProgramme programme = this.programme;
                TvListViewModel presenter = this.presenter;

                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A null programme is still passed here; only the presenter must be present.
                    presenter.goChannelPage(programme);
                }
                break;
            }
            case 2: {
                TVProgramme programme = this.programme;
                TvListViewModel presenter = this.presenter;

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // programme != null
                boolean programmeJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                programmeJavaLangObjectNull = (programme) != (null);
                // Both must be non-null, because the programme's own fields are read. The
                // subscribed flag is passed as currently held by the record.
                if (presenterJavaLangObjectNull && programmeJavaLangObjectNull) {
                    presenter.subscribeTVProgramme(programme.getProgramme(), programme.getSubscribed());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TVProgramme programme = this.programme;
        String programmeProfilePhoto = null;
        Drawable subscribeIconDrawable = null;
        int subscribeTextColor = 0;
        String programmeProgrammeName = null;
        String timePeriodText = null;
        int subscribeButtonVisibility = 0;
        String subscribeTextValue = null;
        Drawable subscribeButtonBackground = null;
        String programmeImage = null;
        int onAirVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            int programmeProgrammeState = 0;
            boolean programmeOnAir = false;
            boolean programmeSubscribed = false;
            String programmeTimePeriod = null;

            // With a null programme all values keep their defaults: state 0, not on air, not
            // subscribed, and null image, time, name and photo. This hides the subscribe button
            // and the live views.
            if (programme != null) {
                // read programme.programmeState
                programmeProgrammeState = programme.getProgrammeState();
                // read programme.onAir
                programmeOnAir = programme.getOnAir();
                // read programme.image
                programmeImage = programme.getImage();
                // read programme.subscribed
                programmeSubscribed = programme.getSubscribed();
                // read programme.timePeriod
                programmeTimePeriod = programme.getTimePeriod();
                // read programme.programmeName
                programmeProgrammeName = programme.getProgrammeName();
                // read programme.profilePhoto
                programmeProfilePhoto = programme.getProfilePhoto();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(programmeOnAir) {
                        // Branch bits in the local copy mark which way each condition went; the
                        // view updates below depend only on the 0x5 and 0x4 masks.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(programmeSubscribed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read programme.programmeState != 0
                boolean programmeStateSet = (programmeProgrammeState) != (0);
                // One visibility drives both the live badge and the on-air layout; GONE removes
                // them from the layout when the programme is not on air.
                onAirVisibility = ((programmeOnAir) ? (View.VISIBLE) : (View.GONE));
                // The subscribed flag picks the button background, icon, label string and label
                // color together, so the four always agree.
                subscribeButtonBackground = AppCompatResources.getDrawable(subscribeButton.getContext(), ((programmeSubscribed) ? (R.drawable.corner_lay_green_curved_solid) : (R.drawable.corner_lay_green_curved)));
                subscribeIconDrawable = AppCompatResources.getDrawable(subscribeIcon.getContext(), ((programmeSubscribed) ? (R.drawable.ic_tvbooked) : (R.drawable.ic_tvadd)));
                subscribeTextValue = ((programmeSubscribed) ? (subscribeText.getResources().getString(R.string.button_tv_sub)) : (subscribeText.getResources().getString(R.string.button_tv_non_sub)));
                subscribeTextColor = ViewDataBinding.getColorFromResource(subscribeText, ((programmeSubscribed) ? (R.color.house_reservation_default_text) : (R.color.house_loan_edittext_focus_background)));
            if((dirtyFlags & 0x5L) != 0) {
                if(programmeStateSet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read programme.timePeriod != null ? programme.timePeriod.replace(" ", "\n") : null
                timePeriodText = ((programmeTimePeriod) != (null)) ? (programmeTimePeriod.replace(" ", "\n")) : (null);
                // Just above, every space in the time period becomes a line break, so "19:00
                // 20:00" shows on two lines. A state of zero hides the subscribe button with GONE,
                // and any other state, positive or negative, shows it.
                subscribeButtonVisibility = ((programmeStateSet) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null image or photo URL is passed as it is, together with a default drawable for
            // each adapter call.
            ViewBindingAdapters.loadImageOrDefault(this.channelLogo, programmeImage, AppCompatResources.getDrawable(channelLogo.getContext(), R.drawable.preload_channel_android));
            ViewBindingAdapters.bindCircleImage(this.profileImage, programmeProfilePhoto, AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.list_default_img));
            ViewBindingAdapter.setBackground(this.subscribeIcon, subscribeIconDrawable);
            ViewBindingAdapter.setBackground(this.subscribeButton, subscribeButtonBackground);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
            TextViewBindingAdapter.setText(this.timeText, timePeriodText);
            TextViewBindingAdapter.setText(this.programmeNameText, programmeProgrammeName);
            this.liveBadge.setVisibility(onAirVisibility);
            TextViewBindingAdapter.setText(this.subscribeText, subscribeTextValue);
            this.subscribeText.setTextColor(subscribeTextColor);
            this.onAirLayout.setVisibility(onAirVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when bit 2 is set, since the listener objects are fixed for the life
            // of the binding.
            this.itemLayout.setOnClickListener(itemClickListener);
            this.subscribeButton.setOnClickListener(subscribeClickListener);
        }
    }
}
