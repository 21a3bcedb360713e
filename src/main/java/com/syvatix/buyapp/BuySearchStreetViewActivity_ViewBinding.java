/*
 * Connects BuySearchStreetViewActivity to its layout. The constructor finds the toolbar and the
 * WebView in source, failing with an error naming the field if either is absent or of the wrong
 * type, and stores them in the activity's fields. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuySearchStreetViewActivity_ViewBinding implements Unbinder {
  public BuySearchStreetViewActivity target;

  @UiThread
  public BuySearchStreetViewActivity_ViewBinding(BuySearchStreetViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebStreetView = Utils.findRequiredViewAsType(source, R.id.webView_street_view, "field 'mWebStreetView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySearchStreetViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebStreetView = null;
  }
}
