/*
 * Binds MemberInformationFragment's account label, name and email fields, finish button and
 * progress bar from the layout. Finish clicks go to onFinishButtonClicked through a debouncing
 * listener. Each lookup throws if its id is missing or has the wrong type, naming the field in the
 * message. unbind nulls every bound field, removes the listener and refuses a second call, so the
 * fragment must not use these fields after onDestroyView.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.widget.ClearEditText;

public class MemberInformationFragment_ViewBinding implements Unbinder
{
  private MemberInformationFragment target;

  /**
   * Kept so that unbind can detach the click listener from the finish button.
   */
  private View viewButtonFinish;

  @UiThread
  public MemberInformationFragment_ViewBinding(final MemberInformationFragment target,
      View source)
  {
    this.target = target;

    View view;
    target.mTextViewMemberAccount = Utils.findRequiredViewAsType(source, R.id.textView_member_account, "field 'mTextViewMemberAccount'", TextView.class);
    target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.editText_member_name, "field 'mEditTextMemberName'", ClearEditText.class);
    target.mEditTextMemberEmail = Utils.findRequiredViewAsType(source, R.id.editText_member_email, "field 'mEditTextMemberEmail'", ClearEditText.class);
    // One lookup serves both the field and the click method, so the view is cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_finish, "field 'mButtonFinish' and method 'onFinishButtonClicked'");
    target.mButtonFinish = Utils.castView(view, R.id.button_finish, "field 'mButtonFinish'", Button.class);
    viewButtonFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onFinishButtonClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MemberInformationFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMemberAccount = null;
    target.mEditTextMemberName = null;
    target.mEditTextMemberEmail = null;
    target.mButtonFinish = null;
    target.progressBar = null;

    // Removing the listener stops clicks from reaching a fragment whose views have already been
    // released.
    viewButtonFinish.setOnClickListener(null);
    viewButtonFinish = null;
  }
}
