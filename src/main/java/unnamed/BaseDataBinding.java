/*
 * Declares the binding for the reservation and message form. It holds the two bindable variables,
 * the reservation view model and the agent detail, plus final references to the form's views. The
 * constructor stores each view as given, and subclasses supply setDetail and setViewModel to
 * change the two variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_house_reservation: the reservation / message form with its two option rows
 * (buy or sell), the agreement check and the send button. AgreementBinding is its implementation.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @Bindable
    public ReservationViewModel viewModel;

    @Bindable
    public AgentModel detail;

    @NonNull
    public final ImageView imageViewAgree;
    @NonNull
    public final RelativeLayout layoutOptionFirst;
    @NonNull
    public final RelativeLayout layoutOptionSecond;
    @NonNull
    public final TextView textViewSend;
    @NonNull
    public final RelativeLayout layoutButtonSend;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutInput;
    @NonNull
    public final TextInputLayout layoutInputName;
    @NonNull
    public final TextInputLayout layoutInputPhone;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView imageViewOptionFirst;
    @NonNull
    public final ImageView imageViewOptionSecond;
    @NonNull
    public final TextView textViewAgreement;
    @NonNull
    public final TextView textViewLabel;
    @NonNull
    public final Toolbar toolbar;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageViewAgree,
                           RelativeLayout layoutOptionFirst, RelativeLayout layoutOptionSecond, TextView textViewSend,
                           RelativeLayout layoutButtonSend, RelativeLayout layoutHeader, RelativeLayout layoutInput,
                           TextInputLayout layoutInputName, TextInputLayout layoutInputPhone, ProgressBar progressBar,
                           ImageView imageViewOptionFirst, ImageView imageViewOptionSecond, TextView textViewAgreement,
                           TextView textViewLabel, Toolbar toolbar) {
        // localFieldCount is the number of observed fields the subclass tracks and is passed to
        // the base class unchanged.
        super(bindingComponent, root, localFieldCount);
        // The caller supplies every view already found in the inflated root; the constructor only
        // stores them, and the fields cannot change afterwards.
        this.imageViewAgree = imageViewAgree;
        this.layoutOptionFirst = layoutOptionFirst;
        this.layoutOptionSecond = layoutOptionSecond;
        this.textViewSend = textViewSend;
        this.layoutButtonSend = layoutButtonSend;
        this.layoutHeader = layoutHeader;
        this.layoutInput = layoutInput;
        this.layoutInputName = layoutInputName;
        this.layoutInputPhone = layoutInputPhone;
        this.progressBar = progressBar;
        this.imageViewOptionFirst = imageViewOptionFirst;
        this.imageViewOptionSecond = imageViewOptionSecond;
        this.textViewAgreement = textViewAgreement;
        this.textViewLabel = textViewLabel;
        this.toolbar = toolbar;
    }

    /**
     * The agent detail may be null.
     */
    public abstract void setDetail(@Nullable AgentModel detail);

    /**
     * The view model may be null.
     */
    public abstract void setViewModel(@Nullable ReservationViewModel viewModel);
}
