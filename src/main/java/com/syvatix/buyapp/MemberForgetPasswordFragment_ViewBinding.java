/*
 * Binds MemberForgetPasswordFragment's account field and progress bar, and routes clicks on the
 * certificate button to onNextStep through a debouncing listener. The button itself gets no field.
 * unbind nulls the fields, removes the listener, and throws if called twice.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.widget.ClearEditText;

public class MemberForgetPasswordFragment_ViewBinding implements Unbinder
{
  private MemberForgetPasswordFragment target;

  /**
   * Held only so that unbind can clear the listener on a button the fragment keeps no field for.
   */
  private View viewButtonGoCertificate;

  @UiThread
  public MemberForgetPasswordFragment_ViewBinding(final MemberForgetPasswordFragment target,
      View source)
  {
    this.target = target;

    View view;
    target.mEditTextForgetPasswordAccount = Utils.findRequiredViewAsType(source, R.id.editText_forget_password, "field 'mEditTextForgetPasswordAccount'", ClearEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description string appears in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.button_go_certificate, "method 'onNextStep'");
    viewButtonGoCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MemberForgetPasswordFragment target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextForgetPasswordAccount = null;
    target.progressBar = null;

    viewButtonGoCertificate.setOnClickListener(null);
    viewButtonGoCertificate = null;
  }
}
