/*
 * Connects a GenericRecyclerViewAdapter.LoadingViewHolder to its layout. The constructor finds the
 * loading ViewGroup in the source view and stores it in the holder. unbind later clears that field
 * so the holder stops referencing the view.
 */
package com.syvatix.buyapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.buyapp.R;

public class GenericRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  public GenericRecyclerViewAdapter.LoadingViewHolder target;

  @UiThread
  public GenericRecyclerViewAdapter$LoadingViewHolder_ViewBinding(
      GenericRecyclerViewAdapter.LoadingViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a ViewGroup; the quoted
    // field name appears in that error.
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRecyclerViewAdapter.LoadingViewHolder target = this.target;
    // Bindings are released once only; target is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLoading = null;
  }
}
