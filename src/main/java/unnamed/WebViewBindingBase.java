package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of layout activity_buy_house_detail_video: a toolbar with the case title and a
 * web view. ConstraintWebViewBinding is its implementation.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
    /** textView_title */
    @NonNull
    public final TextView caseInfoText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                              TextView caseInfoText, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.caseInfoText = caseInfoText;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
