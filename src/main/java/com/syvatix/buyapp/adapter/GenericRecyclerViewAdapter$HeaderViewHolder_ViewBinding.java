/*
 * Connects a GenericRecyclerViewAdapter.HeaderViewHolder to its layout. The constructor finds the
 * banner ImageView in the source view and stores it in the holder. unbind later clears that field
 * so the holder stops referencing the view.
 */
package com.syvatix.buyapp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.buyapp.R;

public class GenericRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public GenericRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public GenericRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      GenericRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not an ImageView; the quoted
    // field name appears in that error.
    target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.imageView_banner, "field 'mImageViewBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Bindings are released once only; target is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBanner = null;
  }
}
