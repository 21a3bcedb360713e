/*
 * Connects MemberLoginFragment to its layout: the constructor finds each view by id, stores it in
 * the fragment's field and wires the three clickable views to the fragment's click handlers.
 * unbind undoes all of it, and ButterKnife.bind in the fragment returns an instance of this class
 * as the Unbinder that onDestroyView calls.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.widget.ClearEditText;

public class MemberLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public MemberLoginFragment fragment;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View forgetPasswordView;
    public View loginButtonView;
    public View registerButtonView;

    @UiThread
    public MemberLoginFragment_ViewBinding(MemberLoginFragment fragment, View source) {
        this.fragment = fragment;
        // The findRequired helpers throw if the id is missing or the view has another type; the
        // quoted text names the field and handler in that error.
        fragment.mEditTextAccount = Utils.findRequiredViewAsType(source, R.id.edittext_account, "field 'mEditTextAccount'", ClearEditText.class);
        fragment.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.textView_forget_password, "field 'mTextViewForgetPassword' and method 'onForgetPasswordTextViewClicked'");
        fragment.mTextViewForgetPassword = Utils.castView(view, R.id.textView_forget_password, "field 'mTextViewForgetPassword'", TextView.class);
        forgetPasswordView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onForgetPasswordTextViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onLoginButtonClick'");
        fragment.mButtonLogin = Utils.castView(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onLoginButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_register_account, "field 'mButtonRegister' and method 'onRegisterButtonClicked'");
        fragment.mButtonRegister = Utils.castView(view, R.id.button_register_account, "field 'mButtonRegister'", RelativeLayout.class);
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onRegisterButtonClicked();
            }
        });
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberLoginFragment fragment2 = this.fragment;
        if (fragment2 == null) {
            // A second unbind fails with an exception instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment2.mEditTextAccount = null;
            fragment2.mEditTextPassword = null;
            fragment2.mTextViewForgetPassword = null;
            fragment2.mButtonLogin = null;
            fragment2.mButtonRegister = null;
            fragment2.progressBar = null;
            // Listeners are removed too, so the views no longer hold references to the fragment.
            this.forgetPasswordView.setOnClickListener(null);
            this.forgetPasswordView = null;
            this.loginButtonView.setOnClickListener(null);
            this.loginButtonView = null;
            this.registerButtonView.setOnClickListener(null);
            this.registerButtonView = null;
        }
    }
}
