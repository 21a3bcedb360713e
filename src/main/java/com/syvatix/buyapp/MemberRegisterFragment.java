/*
 * Collects a phone number and password, checks them locally and sends them to the server's
 * member-register call. On success it stores the returned member token and passes the account on
 * through notifyResult. On failure it shows code-specific dialogs, one of which offers to move to
 * login with the same account. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, and viewAttached marks that window so the asynchronous callbacks stop once the
 * views are gone.
 */
package com.syvatix.buyapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberRegisterInformation;
import com.syvatix.buyapp.model.gson.member.MemberRegisterResult;
import com.syvatix.buyapp.widget.ClearEditText;

import java.util.regex.Pattern;

import unnamed.KeyboardUtils;

public class MemberRegisterFragment extends CallPermissionFragment {

    @BindView(R.id.editText_account)
    ClearEditText mEditTextAccount;
    @BindView(R.id.editText_password)
    ClearEditText mEditTextPassword;
    @BindView(R.id.button_register)
    Button mButtonRegister;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textView_register_agreement)
    TextView mTextViewRegisterAgreement;

    /**
     * True between onCreateView and onDestroyView; both register callbacks return early when it is
     * false.
     */
    public boolean viewAttached;

    public Unbinder unbinder;

    /**
     * Matches exactly ten digits that start with 09, e.g. 0912345678.
     */
    public Pattern phonePattern = Pattern.compile("^09[0-9]{8}$");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_register, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        viewAttached = true;

        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is turned
        // back on right after.
        mTextViewRegisterAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //Underline
        mTextViewRegisterAgreement.getPaint().setAntiAlias(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewAttached = false;
        this.unbinder.unbind();
    }

    @OnClick(R.id.textView_register_agreement)
    public void onRegisterAgreementClicked() {

        // Sends a tracking event while attached, then opens the agreement page in its own
        // activity.
        if (getActivity() != null) {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_register_agreement")
                    .build());
        }

        Intent intent = new Intent(getActivity(), MemberAgreementWebViewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.button_register)
    public void onRegisterClicked() {

        if (getActivity() != null) {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_register_phone_fillin")
                    .build());
        }

        // The keyboard is closed even when the checks below stop the request.
        KeyboardUtils.hideKeyboard(getActivity(), mEditTextAccount, mEditTextPassword);

        // Returns without any message when either field is empty.
        if (mEditTextAccount.getText().toString().isEmpty() || mEditTextPassword.getText().toString().isEmpty()) {
            return;
        }

        // Password length must be 6 to 20 characters inclusive; 5 or 21 characters shows the limit
        // dialog and stops.
        if (mEditTextPassword.getText().toString().length() < 6 || mEditTextPassword.getText().toString().length() > 20) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(null)
                    .setMessage(R.string.dialog_member_password_limited)
                    .setPositiveButton(R.string.dialog_action_confirm, (dialog, which) ->
                            // User clicked OK button
                            onPasswordErrorConfirm(dialog, which)
                    );
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }

        if (!validatePhoneNumber()) {
            return;
        }

        register();
    }

    public static void onPasswordErrorConfirm(DialogInterface dialog, int which) {
    }

    public static void onPhoneErrorConfirm(DialogInterface dialog, int which) {
    }

    /**
     * Locks or unlocks every input while a register request runs.
     */
    public final void setFormEnabled(boolean enable) {

        mEditTextAccount.setEnabled(enable);
        mEditTextPassword.setEnabled(enable);
        mButtonRegister.setEnabled(enable);
        mTextViewRegisterAgreement.setEnabled(enable);

    }

    public final boolean validatePhoneNumber() {

        if (!phonePattern.matcher(mEditTextAccount.getText().toString()).matches()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(null)
                    .setMessage(R.string.dialog_message_member_invalid_phoneNum)
                    .setPositiveButton(R.string.button_member_confirm, (dialog, which) ->
                            // User clicked OK button
                            onPhoneErrorConfirm(dialog, which)
                    );
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            return true;
        }

        return false;
    }


    public final void register() {

        MemberRegisterInformation information = new MemberRegisterInformation();

        // Kept as finals so the callbacks use the account that was sent rather than whatever is
        // typed later.
        final String account = mEditTextAccount.getText().toString();
        final String password = mEditTextPassword.getText().toString();

        information.setAccount(account);
        information.setPassword(password);

        progressBar.setVisibility(View.VISIBLE);
        setFormEnabled(false);

        DataProvider.getInstance().getServerAPI().memberRegister(information)
                .enqueue(new APIResponseHandler<MemberRegisterResult>(getContext()) {

                    @Override
                    public void success(MemberRegisterResult result) {

                        // When the view is gone the callback returns before saving the token or
                        // calling notifyResult.
                        if (!MemberRegisterFragment.this.viewAttached) {
                            return;
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                        setFormEnabledFor(MemberRegisterFragment.this, true);
                        // Only the token is stored, with the value 0, whereas the login screen
                        // stores the full member details with the value 1.
                        AccountProvider.getInstance().saveAccountInfo(0, result.getMemberToken());
                        // Passes the registered account on with the codes 3, 203 and 1.
                        notifyResult(3, account, 203, 1);

                    }

                    @Override
                    public void failure(ServerError error) {
                        if (!MemberRegisterFragment.this.viewAttached) {
                            return;
                        } else
                            progressBar.setVisibility(View.INVISIBLE);

                        setFormEnabledFor(MemberRegisterFragment.this, true);

                        // A null tag is passed here, while the login screen passes its TAG.
                        new SyvaTixErrorHandler(getActivity(), null, false) {
                            @Override
                            public void onUnknownError(String code, String message, String returnCode) {

                                // Error 72308 offers a login button that sends a tracking event
                                // and calls notifyResult with code 0, the account, 202 and 1; 202
                                // is the value MemberLoginFragment checks before pre-filling its
                                // account field. The return skips the handling below.
                                if (code.equals("72308")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(null)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.button_login, (dialog, which) -> {
                                                        if (getActivity() != null) {
                                                            MainApplication application = (MainApplication) getActivity().getApplication();
                                                            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

                                                            tracker.send(new HitBuilders.EventBuilder()
                                                                    .setCategory("member")
                                                                    .setAction("click")
                                                                    .setLabel("member_register_log_in")
                                                                    .build());
                                                        }
                                                        // User clicked OK button
                                                        notifyResult(0, account, 202, 1);
                                                    }
                                            )
                                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                                                        // User cancelled the dialog
                                                    }
                                            );
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    return;
                                }

                                // Codes 72101 and 72102 show the server message with a plain
                                // confirm button; any other code goes to the base handler.
                                if (code.equals("72101") || code.equals("72102")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(null)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.button_member_confirm, (dialog, which) ->
                                                    // User clicked OK button
                                                    onPhoneErrorConfirm(dialog, which)
                                            );
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                } else {
                                    super.onUnknownError(code, message, returnCode);
                                }
                            }
                        }.handled(error);

                        // The form is unlocked again after the error handler has run.
                        setFormEnabledFor(MemberRegisterFragment.this, true);
                    }
                });
    }

    /**
     * Static forwarder used by the register callbacks to reach setFormEnabled.
     */
    public static void setFormEnabledFor(MemberRegisterFragment memberRegisterFragment, boolean enable) {
        memberRegisterFragment.setFormEnabled(enable);
    }


}
