/*
 * Abstract data binding that holds the toolbar and web view of an agreement screen; the concrete
 * subclass passes both to the constructor, which keeps them in final fields.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_buy_house_agreement: a toolbar over the agreement web page.
 * ActivityBuyHouseAgreementBinding is its implementation.
 */
public abstract class BuyHouseAgreementBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    public BuyHouseAgreementBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                                    WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
