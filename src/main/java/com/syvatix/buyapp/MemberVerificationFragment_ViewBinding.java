/*
 * Connects MemberVerificationFragment to its inflated layout. The constructor looks up the phone
 * text, resend text, code field, submit button and progress bar, failing if any is absent.
 * Debounced clicks on the submit button are routed to onNextStepClicked. unbind nulls those fields
 * and the listener and may run only once.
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

public class MemberVerificationFragment_ViewBinding implements Unbinder {
  public MemberVerificationFragment target;

  public View viewButtonCertificate;

  @UiThread
  public MemberVerificationFragment_ViewBinding(final MemberVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewPhoneNumFromRegister = Utils.findRequiredViewAsType(source, R.id.textview_verify_mobile_register, "field 'mTextViewPhoneNumFromRegister'", TextView.class);
    // Bound without a click listener; taps on it reach the clickable span set up in onCreateView.
    target.mTextViewResendVerification = Utils.findRequiredViewAsType(source, R.id.textview_resend_verification, "field 'mTextViewResendVerification'", TextView.class);
    target.mEditTextVerification = Utils.findRequiredViewAsType(source, R.id.editText_verification_code, "field 'mEditTextVerification'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.button_go_certificate, "field 'mButtonCertificate' and method 'onNextStepClicked'");
    target.mButtonCertificate = Utils.castView(view, R.id.button_go_certificate, "field 'mButtonCertificate'", Button.class);
    viewButtonCertificate = view;
    // Debounced, so quick repeat taps do not submit the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVerificationFragment target = this.target;
    // Throws on a second call; MemberVerificationFragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPhoneNumFromRegister = null;
    target.mTextViewResendVerification = null;
    target.mEditTextVerification = null;
    target.mButtonCertificate = null;
    target.progressBar = null;

    viewButtonCertificate.setOnClickListener(null);
    viewButtonCertificate = null;
  }
}
