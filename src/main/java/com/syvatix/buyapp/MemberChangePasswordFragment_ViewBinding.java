/*
 * Binds MemberChangePasswordFragment's views from the inflated layout into its fields and routes
 * finish-button clicks to onFinishButtonClick; unbind undoes this. The constructor throws if a
 * required id is missing or has the wrong type. unbind may run only once.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.widget.ClearEditText;

public class MemberChangePasswordFragment_ViewBinding implements Unbinder
{
  private MemberChangePasswordFragment target;

  /**
   * Kept so that unbind can remove the click listener installed below.
   */
  private View viewButtonFinish;

  @UiThread
  public MemberChangePasswordFragment_ViewBinding(final MemberChangePasswordFragment target,
      View source)
  {
    this.target = target;

    View view;
    target.mEditTextRefinePassword = Utils.findRequiredViewAsType(source, R.id.editText_refine_password, "field 'mEditTextRefinePassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.button_finish, "field 'mButtonFinish' and method 'onFinishButtonClick'");
    target.mButtonFinish = Utils.castView(view, R.id.button_finish, "field 'mButtonFinish'", Button.class);
    viewButtonFinish = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, in addition to the fragment disabling the button during a request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onFinishButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MemberChangePasswordFragment target = this.target;
    // A second unbind fails here instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextRefinePassword = null;
    target.mButtonFinish = null;
    target.progressBar = null;

    viewButtonFinish.setOnClickListener(null);
    viewButtonFinish = null;
  }
}
