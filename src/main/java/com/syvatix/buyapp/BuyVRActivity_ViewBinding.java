/*
 * Finds the VR activity's views in a given root view, stores them in its bound fields, and wires
 * the close icon and the agent area to the close and phoneCall handlers; unbind later clears the
 * fields and detaches the listeners. Both listeners are debouncing, so quick repeated taps produce
 * one handler call. The binding keeps its own references to the two clickable views, because
 * unbind detaches their listeners after it has dropped the activity and the agent area has no
 * activity field.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyVRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  public BuyVRActivity target;

  public View closeButton;

  public View agentButton;

  @UiThread
  public BuyVRActivity_ViewBinding(final BuyVRActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_vr_title_close, "field 'closeBtn' and method 'close'");
    target.closeBtn = Utils.castView(view, R.id.img_vr_title_close, "field 'closeBtn'", ImageView.class);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_vr_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_vr_subtitle, "field 'mSubTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_vr_price, "field 'mPrice'", TextView.class);
    target.mAgentName = Utils.findRequiredViewAsType(source, R.id.txt_vr_bottom_agent_name, "field 'mAgentName'", TextView.class);
    target.mLayoutApprove = Utils.findRequiredViewAsType(source, R.id.layout_vr_bottom_approve, "field 'mLayoutApprove'", RelativeLayout.class);
    target.mAgentBrand = Utils.findRequiredViewAsType(source, R.id.txt_vr_bottom_agent_brand, "field 'mAgentBrand'", TextView.class);
    target.mAgentShop = Utils.findRequiredViewAsType(source, R.id.txt_vr_bottom_agent_shop, "field 'mAgentShop'", TextView.class);
    target.mAgentCover = Utils.findRequiredViewAsType(source, R.id.image_vr_bottom_agent_cover, "field 'mAgentCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_vr, "field 'mWebView'", WebView.class);
    // The top and bottom bars are stored as plain View with no cast; setControlsVisible only
    // changes their visibility.
    target.mTopLayout = Utils.findRequiredView(source, R.id.toolbar_vr, "field 'mTopLayout'");
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_vr, "field 'mBottomLayout'");
    // A click target only, so agentButton is its only reference.
    view = Utils.findRequiredView(source, R.id.layout_vr_bottom_agent_button, "method 'phoneCall'");
    agentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneCall(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mPrice = null;
    target.mAgentName = null;
    target.mLayoutApprove = null;
    target.mAgentBrand = null;
    target.mAgentShop = null;
    target.mAgentCover = null;
    target.mWebView = null;
    target.mTopLayout = null;
    target.mBottomLayout = null;

    // Detaching the listeners drops the handlers' reference to the activity through the captured
    // target.
    closeButton.setOnClickListener(null);
    closeButton = null;
    agentButton.setOnClickListener(null);
    agentButton = null;
  }
}
