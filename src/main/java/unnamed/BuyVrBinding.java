/*
 * Gives the VR house screen direct access to its toolbar, web view, info panel text and both
 * buttons. The binding of the house detail view model is left to the concrete subclass. The
 * constructor assigns every view once, and the final fields never change after that. viewModel
 * stays null until setViewModel is called.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_buy_vractivity: the VR web page with an info panel (case, address, area,
 * price) and the call and reservation buttons. ActivityBuyVractivityBinding is its implementation.
 */
public abstract class BuyVrBinding extends ViewDataBinding {
    /**
     * Marked bindable so the binding can report changes to it; it is null until setViewModel
     * assigns it.
     */
    @Bindable
    public HouseDetailViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView caseInfoText;
    @NonNull
    public final TextView callButton;
    @NonNull
    public final TextView reserveButton;

    public BuyVrBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, WebView webView,
                        LinearLayout infoLayout, TextView caseInfoText, TextView callButton, TextView reserveButton) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so
        // it has to match the subclass's own count.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
        this.infoLayout = infoLayout;
        this.caseInfoText = caseInfoText;
        this.callButton = callButton;
        this.reserveButton = reserveButton;
    }

    public abstract void setViewModel(@Nullable HouseDetailViewModel viewModel);
}
