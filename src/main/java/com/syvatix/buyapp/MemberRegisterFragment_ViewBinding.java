/*
 * Connects MemberRegisterFragment to its inflated layout. The constructor looks up the two account
 * fields, the register button, the agreement text and the progress bar, failing if any required
 * view is absent. Clicks on the button and on the agreement text are routed to the fragment's
 * handlers. unbind clears those fields and listeners and may run only once per binding.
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

public class MemberRegisterFragment_ViewBinding implements Unbinder {
  public MemberRegisterFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View viewButtonRegister;

  public View viewRegisterAgreement;

  @UiThread
  public MemberRegisterFragment_ViewBinding(final MemberRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextAccount = Utils.findRequiredViewAsType(source, R.id.editText_account, "field 'mEditTextAccount'", ClearEditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.button_register, "field 'mButtonRegister' and method 'onRegisterClicked'");
    target.mButtonRegister = Utils.castView(view, R.id.button_register, "field 'mButtonRegister'", Button.class);
    viewButtonRegister = view;
    // Debounced, so quick repeat taps are ignored instead of each calling onRegisterClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_register_agreement, "field 'mTextViewRegisterAgreement' and method 'onRegisterAgreementClicked'");
    target.mTextViewRegisterAgreement = Utils.castView(view, R.id.textView_register_agreement, "field 'mTextViewRegisterAgreement'", TextView.class);
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterAgreementClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRegisterFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextAccount = null;
    target.mEditTextPassword = null;
    target.mButtonRegister = null;
    target.mTextViewRegisterAgreement = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    viewButtonRegister.setOnClickListener(null);
    viewButtonRegister = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
  }
}
