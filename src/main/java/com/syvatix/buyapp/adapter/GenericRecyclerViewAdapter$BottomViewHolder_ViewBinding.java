/*
 * Connects a GenericRecyclerViewAdapter.BottomViewHolder to its layout. The constructor finds the
 * label TextView in the source view and stores it in the holder. unbind later clears that field so
 * the holder stops referencing the view.
 */
package com.syvatix.buyapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.buyapp.R;

public class GenericRecyclerViewAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  public GenericRecyclerViewAdapter.BottomViewHolder target;

  @UiThread
  public GenericRecyclerViewAdapter$BottomViewHolder_ViewBinding(
      GenericRecyclerViewAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a TextView; the quoted
    // field name appears in that error.
    target.mTextViewBottomLabel = Utils.findRequiredViewAsType(source, R.id.textView_label_bottom, "field 'mTextViewBottomLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRecyclerViewAdapter.BottomViewHolder target = this.target;
    // Bindings are released once only; target is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBottomLabel = null;
  }
}
