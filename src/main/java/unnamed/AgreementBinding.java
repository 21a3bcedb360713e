/*
 * Binds a reservation agreement screen to a ReservationViewModel and an AgentModel. The screen has
 * name and phone inputs, two option rows, an agree toggle, a send button, a header and an
 * agreement text. Setters and LiveData changes set bits in dirtyFlags and ask for a rebind.
 * executeBindings then reads the current values and updates only the views whose source bits are
 * set. The two inverse listeners write typed text back into the view model. Clicks reach
 * onItemClick through ClickCallbackHelper, which tags each click with an id from 1 to 5.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvatix.buyapp.R;

import org.apache.commons.lang3.StringUtils;

public class AgreementBinding extends BaseDataBinding implements ClickCallbackHelper.ClickCallback {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Gives slots 11 to 18 of the bindings array to views that have no binding expression of their
     * own, so the constructor can still hand them to the base class.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 11);
        VIEW_ID_MAP.put(R.id.layout_input, 12);
        VIEW_ID_MAP.put(R.id.layout_header, 13);
        VIEW_ID_MAP.put(R.id.textView_label, 14);
        VIEW_ID_MAP.put(R.id.layout_input_name, 15);
        VIEW_ID_MAP.put(R.id.layout_input_phone, 16);
        VIEW_ID_MAP.put(R.id.layout_button_send, 17);
        VIEW_ID_MAP.put(R.id.progressBar, 18);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @Nullable
    public final View.OnClickListener clickListenerFour;
    @Nullable
    public final View.OnClickListener clickListenerFive;
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    @Nullable
    public final View.OnClickListener clickListenerOne;
    @Nullable
    public final View.OnClickListener clickListenerThree;

    /**
     * Runs on each edit of nameInput. If the view model or its full-name LiveData is null, the
     * typed text is not stored anywhere.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed name back into viewModel.getFullNameLiveData()
            String viewModelNameTextGet = TextViewBindingAdapter.getTextString(nameInput);
            MutableLiveData<String> viewModelNameText = null;
            ReservationViewModel viewModel = AgreementBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelNameTextJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelNameText = viewModel.getFullNameLiveData();

                viewModelNameTextJavaLangObjectNull = (viewModelNameText) != (null);
                if (viewModelNameTextJavaLangObjectNull) {
                    viewModelNameText.setValue(((String) (viewModelNameTextGet)));
                }
            }
        }
    };
    /**
     * Same write-back as nameTextListener, but for phoneInput and the phone LiveData. Nothing is
     * stored while the view model or that LiveData is null.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed phone number back into viewModel.getPhoneLiveData()
            String viewModelPhoneTextGet = TextViewBindingAdapter.getTextString(phoneInput);
            MutableLiveData<String> viewModelPhoneText = null;
            ReservationViewModel viewModel = AgreementBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelPhoneTextJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelPhoneText = viewModel.getPhoneLiveData();

                viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
                if (viewModelPhoneTextJavaLangObjectNull) {
                    viewModelPhoneText.setValue(((String) (viewModelPhoneTextGet)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x20 mark the six observed LiveData fields, 0x40 the detail, 0x80 the view model
     * and 0x100 a full rebind. The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public AgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 19 view slots. Slots 11 to 18 come from VIEW_ID_MAP, and the rest are the views
        // the layout marks for binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public AgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six local field ids, 0 to 5, that onFieldChange dispatches.
        super(bindingComponent, root, 6
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[12]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[16]
                , (ProgressBar) bindings[18]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (Toolbar) bindings[11]
        );
        // Clears the marker tags that mapBindings used to find these views once they are held in
        // fields.
        this.imageViewAgree.setTag(null);
        this.layoutOptionFirst.setTag(null);
        this.layoutOptionSecond.setTag(null);
        this.textViewSend.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (FrameLayout) bindings[10];
        this.headerLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[5];
        this.nameInput.setTag(null);
        this.phoneInput = (TextInputEditText) bindings[6];
        this.phoneInput.setTag(null);
        this.imageViewOptionFirst.setTag(null);
        this.imageViewOptionSecond.setTag(null);
        this.textViewAgreement.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerFour = new ClickCallbackHelper(this, 4);
        this.clickListenerFive = new ClickCallbackHelper(this, 5);
        this.clickListenerTwo = new ClickCallbackHelper(this, 2);
        this.clickListenerOne = new ClickCallbackHelper(this, 1);
        this.clickListenerThree = new ClickCallbackHelper(this, 3);
        // Sets the full-rebind bit, so the first pass attaches all listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void setDetail(@Nullable AgentModel Detail) {
        // Only the agreement text reads the detail, and its mask 0x140 contains 0x40, so a new
        // detail redraws only that view.
        this.detail = Detail;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReservationViewModel ViewModel) {
        // Bit 0x80 is in every view-model section mask, so a new view model re-reads and
        // re-registers all six LiveData fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setDetail((AgentModel) variable);
        } else if (18 == variableId) {
            setViewModel((ReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is in every mask checked in executeBindings, so
            // this one bit redraws everything.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCheckedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePhoneText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeEnabledFlag((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these six handlers sets its field's bit only when fieldId is 0, meaning the LiveData
     * value itself changed. Any other fieldId returns false and leaves dirtyFlags as it was.
     */
    public final boolean onChangeVisibleFlag(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCheckedFlag(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePhoneText(MutableLiveData<String> viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEnabledFlag(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatus(MutableLiveData<Integer> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameText(MutableLiveData<String> viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock. A change arriving mid-pass sets bits on
        // the cleared field and so gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AgentModel detail = this.detail;
        ReservationViewModel viewModel = this.viewModel;
        int headerVisibility;
        LiveData<Boolean> agreeChecked;
        Boolean agreeCheckedValue;
        Drawable agreeDrawable;
        LiveData<String> phoneText;
        String phoneTextValue;
        Drawable secondOptionDrawable;
        Drawable firstOptionDrawable;
        String nameTextValue;
        boolean nameNotBlank;
        int optionVisibility;
        boolean checked;
        // Mask 0x1bf covers every bit except the detail bit 0x40. When only the detail changed, no
        // view-model value is read.
        if ((0x1bfL & dirtyFlags) != 0L) {
            optionVisibility = View.GONE;
            long flagsHeader = dirtyFlags & 0x181L;
            if (flagsHeader != 0L) {
                LiveData<Boolean> headerVisible;
                if (viewModel != null) {
                    headerVisible = viewModel.getHeaderVisible();
                } else {
                    headerVisible = null;
                }
                // Observes this LiveData under local id 0, so its later changes reach
                // onChangeVisibleFlag. With a null view model it registers null.
                updateLiveDataRegistration(0, headerVisible);
                // A missing view model or a null value unboxes to false, which hides the header.
                boolean headerVisibleValue = ViewDataBinding.safeUnbox(headerVisible != null ? headerVisible.getValue() : null);
                if (flagsHeader != 0L) {
                    // The high bits set here and below go only into the local snapshot. They
                    // record which branch was taken and are never stored back into the field.
                    dirtyFlags |= headerVisibleValue ? 0x40000L : 0x20000L;
                }
                if (!headerVisibleValue) {
                    headerVisibility = View.GONE;
                } else {
                    headerVisibility = View.VISIBLE;
                }
            } else {
                headerVisibility = 0;
            }
            long flagsChecked = dirtyFlags & 0x182L;
            if (flagsChecked != 0L) {
                if (viewModel != null) {
                    agreeChecked = viewModel.getAgreeChecked();
                } else {
                    agreeChecked = null;
                }
                updateLiveDataRegistration(1, agreeChecked);
                if (agreeChecked != null) {
                    agreeCheckedValue = agreeChecked.getValue();
                } else {
                    agreeCheckedValue = null;
                }
                checked = ViewDataBinding.safeUnbox(agreeCheckedValue);
                if (flagsChecked != 0L) {
                    if (checked) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A checked agreement shows select_on on the agree image, and unchecked or null
                // shows select_off.
                Context context = imageViewAgree.getContext();
                agreeDrawable = checked ? AppCompatResources.getDrawable(context, R.drawable.select_on)
                        : AppCompatResources.getDrawable(context, R.drawable.select_off);
            } else {
                agreeDrawable = null;
                agreeChecked = null;
                agreeCheckedValue = null;
                checked = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                if (viewModel != null) {
                    phoneText = viewModel.getPhoneLiveData();
                } else {
                    phoneText = null;
                }
                updateLiveDataRegistration(2, phoneText);
                if (phoneText != null) {
                    phoneTextValue = phoneText.getValue();
                } else {
                    phoneTextValue = null;
                }
            } else {
                phoneTextValue = null;
                phoneText = null;
            }
            long flagsOption = dirtyFlags & 0x188L;
            if (flagsOption != 0L) {
                LiveData<Boolean> firstOptionSelected;
                if (viewModel != null) {
                    firstOptionSelected = viewModel.getBuyModeLiveData();
                } else {
                    firstOptionSelected = null;
                }
                updateLiveDataRegistration(3, firstOptionSelected);
                // When buy mode is true, the first option gets select_on and the second gets
                // select_off. False or null swaps them.
                boolean firstOptionValue = ViewDataBinding.safeUnbox(firstOptionSelected != null ? firstOptionSelected.getValue() : null);
                if (flagsOption != 0L) {
                    if (firstOptionValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                Context context = imageViewOptionSecond.getContext();
                secondOptionDrawable = firstOptionValue ? AppCompatResources.getDrawable(context, R.drawable.select_off)
                        : AppCompatResources.getDrawable(context, R.drawable.select_on);
                firstOptionDrawable = firstOptionValue ? AppCompatResources.getDrawable(imageViewOptionFirst.getContext(), R.drawable.select_on)
                        : AppCompatResources.getDrawable(imageViewOptionFirst.getContext(), R.drawable.select_off);
            } else {
                firstOptionDrawable = null;
                secondOptionDrawable = null;
            }
            long flagsStatus = dirtyFlags & 0x190L;
            if (flagsStatus != 0L) {
                LiveData<Integer> status;
                if (viewModel != null) {
                    status = viewModel.getStatus();
                } else {
                    status = null;
                }
                updateLiveDataRegistration(4, status);
                // A null status unboxes to 0. For example, a status of 0 or 1 leaves the option
                // rows GONE, and only 2 shows them.
                boolean statusIsTwo = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null) == 2;
                if (flagsStatus != 0L) {
                    dirtyFlags |= statusIsTwo ? 0x100000L : 0x80000L;
                }
                // The option rows are only shown while the status is 2
                if (statusIsTwo) {
                    optionVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied: the option rows are updated only when 0x190 is set,
                // and that set always runs the branch above.
                optionVisibility = View.VISIBLE;
            }
            long flagsName = dirtyFlags & 0x1a6L;
            if (flagsName != 0L) {
                LiveData<String> nameText;
                if (viewModel != null) {
                    nameText = viewModel.getFullNameLiveData();
                } else {
                    nameText = null;
                }
                updateLiveDataRegistration(5, nameText);
                if (nameText != null) {
                    nameTextValue = nameText.getValue();
                } else {
                    nameTextValue = null;
                }
                // isNotBlank treats null, the empty string and whitespace-only text as blank.
                nameNotBlank = StringUtils.isNotBlank(nameTextValue);
                if (flagsName != 0L) {
                    if (nameNotBlank) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                nameTextValue = null;
                nameNotBlank = false;
            }
        } else {
            firstOptionDrawable = null;
            secondOptionDrawable = null;
            headerVisibility = 0;
            optionVisibility = 0;
            phoneTextValue = null;
            nameTextValue = null;
            agreeDrawable = null;
            phoneText = null;
            nameNotBlank = false;
            agreeChecked = null;
            agreeCheckedValue = null;
            checked = false;
        }
        // Becomes true only when both the name and the phone number are filled in
        boolean inputsFilled;
        // Bit 0x1000000 is set only when the name is not blank. If only the name changed, the
        // phone section above was skipped, so the phone is fetched and registered here.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                phoneText = viewModel.getPhoneLiveData();
            }
            updateLiveDataRegistration(2, phoneText);
            if (phoneText != null) {
                phoneTextValue = phoneText.getValue();
            }
            inputsFilled = StringUtils.isNotBlank(phoneTextValue);
        } else {
            inputsFilled = false;
        }
        long flagsInputs = dirtyFlags & 0x1a6L;
        // Example: a name of "Ann" and a phone of "555" give true, while a blank name forces false
        // whatever the phone holds.
        if (flagsInputs != 0L) {
            if (!nameNotBlank) {
                inputsFilled = false;
            }
            if (flagsInputs != 0L) {
                if (inputsFilled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            inputsFilled = false;
        }
        // Bit 0x4000 means both inputs are filled. If the agree section was skipped in this pass,
        // the checked state is read again here so the send state uses the current value.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                agreeChecked = viewModel.getAgreeChecked();
            }
            updateLiveDataRegistration(1, agreeChecked);
            checked = ViewDataBinding.safeUnbox(agreeChecked != null ? agreeChecked.getValue() : agreeCheckedValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= checked ? 0x400000L : 0x200000L;
            }
        }
        long flagsSend = dirtyFlags & 0x1a6L;
        Drawable sendDrawable;
        boolean sendEnabled;
        // Example: name "Ann", phone "555" and agreement checked enable the send view with the
        // enabled background. Unchecking the agreement disables it with the disabled background.
        if (flagsSend != 0L) {
            // Sending needs both inputs filled and the agreement checked
            sendEnabled = inputsFilled && checked;
            if (flagsSend != 0L) {
                dirtyFlags |= sendEnabled ? 0x10000L : 0x8000L;
            }
            sendDrawable = AppCompatResources.getDrawable(textViewSend.getContext(),
                    sendEnabled ? R.drawable.radius_rectangle_reservation_button_enable_background
                    : R.drawable.radius_rectangle_reservation_button_disable_background);
        } else {
            sendDrawable = null;
            sendEnabled = false;
        }
        // Every write below runs only when one of its source bits, or the full-rebind bit 0x100,
        // is in the snapshot.
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewBindingAdapter.setBackground(this.imageViewAgree, agreeDrawable);
        }
        // Listeners are attached only on a full rebind, so they are set once rather than on every
        // value change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.imageViewAgree.setOnClickListener(this.clickListenerThree);
            this.layoutOptionFirst.setOnClickListener(this.clickListenerOne);
            this.layoutOptionSecond.setOnClickListener(this.clickListenerTwo);
            this.textViewSend.setOnClickListener(this.clickListenerFive);
            // Attaches the inverse listeners, which copy user edits into the view-model LiveData
            // fields.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextListener);
            this.textViewAgreement.setOnClickListener(this.clickListenerFour);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.layoutOptionFirst.setVisibility(optionVisibility);
            this.layoutOptionSecond.setVisibility(optionVisibility);
        }
        if ((dirtyFlags & 0x1a6L) != 0L) {
            ViewBindingAdapter.setBackground(this.textViewSend, sendDrawable);
            this.textViewSend.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        // Mask 0x1a0 is name, view model or full rebind. The phone input uses 0x184, the same set
        // with the phone bit in place of the name bit.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, nameTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneTextValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdapter.setBackground(this.imageViewOptionFirst, firstOptionDrawable);
            ViewBindingAdapter.setBackground(this.imageViewOptionSecond, secondOptionDrawable);
        }
        // Builds the agreement text from a string resource plus the detail. It reruns when the
        // detail is set or on a full rebind.
        if ((dirtyFlags & 0x140L) != 0L) {
            TextView agreementView = this.textViewAgreement;
            ViewBindingAdapters.applyAgreementLink(agreementView, agreementView.getResources().getString(R.string.house_detail_agreement_description), detail);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ReservationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    View optionView = this.layoutOptionFirst;
                    if (optionView != null) {
                        optionView.getId();
                        // Passes the clicked option layout's view id, so the view model can tell
                        // which option was chosen.
                        viewModel.setSelectedButton(this.layoutOptionFirst.getId());
                    }
                }
                break;
            }
            case 2: {
                ReservationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    View optionView = this.layoutOptionSecond;
                    if (optionView != null) {
                        optionView.getId();
                        viewModel.setSelectedButton(this.layoutOptionSecond.getId());
                    }
                }
                break;
            }
            // The agree image and the agreement text both flip the current agreed value.
            case 3:
            case 4: {
                ReservationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> agreeChecked = viewModel.getAgreeChecked();
                    if (agreeChecked != null) {
                        viewModel.setAgreeChecked(Boolean.valueOf(!agreeChecked.getValue().booleanValue()));
                    }
                }
                break;
            }
            case 5: {
                ReservationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Integer> status = viewModel.getStatus();
                    if (status != null) {
                        // Submits with the status value current at the moment of the click.
                        viewModel.submit(status.getValue());
                    }
                }
                break;
            }
        }
    }
}
