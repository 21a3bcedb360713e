/*
 * Binds the activity's toolbar and WebView fields by view id and sets them back to null on unbind.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuySettingsEventActivity_ViewBinding implements Unbinder {
  public BuySettingsEventActivity target;

  @UiThread
  public BuySettingsEventActivity_ViewBinding(BuySettingsEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebViewEvent = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebViewEvent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySettingsEventActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebViewEvent = null;
  }
}
