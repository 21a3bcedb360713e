/*
 * Looks up the four views of TVNativeRecyclerView by id within the source view and assigns them to
 * its fields. unbind later clears those fields. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and its message names the field.
 */
package com.syvatix.buyapp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.buyapp.R;

public class TVNativeRecyclerView_ViewBinding implements Unbinder {
  public TVNativeRecyclerView target;

  @UiThread
  public TVNativeRecyclerView_ViewBinding(TVNativeRecyclerView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_tv_native, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'noDataLayout'", ViewGroup.class);
    target.noDataTitleText = Utils.findRequiredViewAsType(source, R.id.text_no_data_title, "field 'noDataTitleText'", TextView.class);
    target.noDataDescText = Utils.findRequiredViewAsType(source, R.id.text_no_data_desc, "field 'noDataDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVNativeRecyclerView target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the view's own fields are nulled while this binding
    // no longer refers to it.
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLayout = null;
    target.noDataTitleText = null;
    target.noDataDescText = null;
  }
}
