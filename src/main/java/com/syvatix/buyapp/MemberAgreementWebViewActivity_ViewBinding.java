/*
 * Binds the member-agreement activity's toolbar from a root view and clears it on unbind; a second
 * unbind throws.
 */
package com.syvatix.buyapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberAgreementWebViewActivity_ViewBinding implements Unbinder {
  public MemberAgreementWebViewActivity target;

  @UiThread
  public MemberAgreementWebViewActivity_ViewBinding(MemberAgreementWebViewActivity target,
      View source) {
    this.target = target;

    // Required lookup: if the toolbar ID is missing, it fails with the quoted field description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAgreementWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
