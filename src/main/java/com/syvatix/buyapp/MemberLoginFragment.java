/*
 * Shows an account and password form, checks the input locally, sends it to the server's login
 * call and, on success, stores the returned member details, posts a LoginStateEvent and finishes
 * the host activity with RESULT_OK. Arguments from newInstance decide whether the account field is
 * pre-filled. The host activity's intent extras supply the programme and detail values that travel
 * in that event. The register button, the forget-password link and the register deep-link flag
 * hand control on through notifyResult with fixed codes. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView, and viewAttached marks that window so the
 * asynchronous login callbacks skip view work once the views are gone.
 */
package com.syvatix.buyapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.widget.ClearEditText;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import unnamed.EventLogger;
import unnamed.KeyboardUtils;
import unnamed.LoginStateEvent;
import unnamed.ScreenTracker;
import unnamed.UnreadBadgeHelper;

public class MemberLoginFragment extends CallPermissionFragment {

    /**
     * Passed to SyvaTixErrorHandler when a login request fails.
     */
    public static String TAG = MemberLoginFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife in onCreateView and set to null again on unbind, so these view fields
     * are only usable while viewAttached is true.
     */
    @BindView(R.id.edittext_account)
    ClearEditText mEditTextAccount;
    @BindView(R.id.editText_password)
    ClearEditText mEditTextPassword;
    @BindView(R.id.textView_forget_password)
    TextView mTextViewForgetPassword;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    @BindView(R.id.button_register_account)
    RelativeLayout mButtonRegister;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Phone number from the MEMBER_PHONE_NUMBER argument; copied into the account field when
     * fromRegisterError is 202, and passed on by the forget-password handler.
     */
    public String phoneNumber4 = "";
    /**
     * Read from the host activity's BUNDLE_TV_PROGRAMME extra and carried in the LoginStateEvent
     * after a successful login; Bundle.getString gives null when the intent has extras but not
     * this one.
     */
    public String tvProgramme = "";
    /**
     * Read from the subFromDetail extra, false by default, and sent in the same LoginStateEvent.
     */
    public boolean fromDetail = false;
    /**
     * Comes from the MEMBER_FROM_REGISTER_ERROR argument; here only the value 202 changes
     * behaviour, by pre-filling the account field and changing the codes sent on forget-password.
     */
    public int fromRegisterError;

    /**
     * True from onCreateView until onDestroyView; the login callbacks read it before touching any
     * bound view.
     */
    public boolean viewAttached;

    public Unbinder unbinder;

    /**
     * Matches exactly ten digits that start with 09, e.g. 0912345678; the nine-digit 091234567
     * fails.
     */
    public final Pattern phonePattern = Pattern.compile("^09[0-9]{8}$");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment built by newInstance carries both keys; if the error-code key is missing the
        // default is 202, while a fragment with no arguments at all gets 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            phoneNumber4 = bundle.getString("MEMBER_PHONE_NUMBER", "");
            fromRegisterError = bundle.getInt("MEMBER_FROM_REGISTER_ERROR", 202);
        } else {
            phoneNumber4 = "";
            fromRegisterError = 0;
        }
    }

    /**
     * Both values go into the arguments Bundle so onCreate reads them back, also when the system
     * recreates the fragment from its saved arguments.
     */
    public static MemberLoginFragment newInstance(String phoneNumber, int fromRegisterError) {

        Bundle args = new Bundle();
        args.putString("MEMBER_PHONE_NUMBER", phoneNumber);
        args.putInt("MEMBER_FROM_REGISTER_ERROR", fromRegisterError);

        MemberLoginFragment fragment = new MemberLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_log_in, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        viewAttached = true;

        if (fromRegisterError == 202) {
            mEditTextAccount.setText(phoneNumber4);
        }

        // Every link of the chain is checked before the extras are read; with no extras
        // tvProgramme stays empty and fromDetail stays false.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            tvProgramme = getActivity().getIntent().getExtras().getString("BUNDLE_TV_PROGRAMME");
            fromDetail = getActivity().getIntent().getExtras().getBoolean("subFromDetail", false);
        }

        // When the intent carries the deep-link register flag, the register path runs straight
        // away during view creation.
        if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("DEEPLINK_REGISTER_PARAM", false)) {
            startRegister();
        }

        mEditTextAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Removes every character other than ASCII letters, digits, '@' and '.', so typing
                // 'ab c#1' leaves 'abc1'.
                String str = mEditTextAccount.getText().toString();
                str = Pattern.compile("[^a-zA-Z0-9@.]").matcher(str).replaceAll("").trim();

                // The text is only replaced when something was removed; setText fires this
                // callback again, and on that second pass the text already matches, which stops
                // the recursion. The cursor is then put back at the end of the cleaned text, 4 for
                // 'abc1'.
                if (!mEditTextAccount.getText().toString().equals(str)) {
                    mEditTextAccount.setText(str);
                    mEditTextAccount.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }});

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewAttached = false;
        // Nulls the bound views; callbacks still pending after this see viewAttached false.
        this.unbinder.unbind();
    }

    @OnClick(R.id.button_register_account)
    public void onRegisterButtonClicked() {

        startRegister();
    }

    @OnClick(R.id.textView_forget_password)
    public void onForgetPasswordTextViewClicked() {

        if (getActivity() != null) {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("tap")
                    .setLabel("member_forget_password")
                    .build());
        }

        // With error code 202 the stored phone number goes on with codes 202 and 1; otherwise with
        // 200 and 0.
        if (fromRegisterError == 202) {
            notifyResult(2, phoneNumber4, 202, 1);
        } else {
            notifyResult(2, phoneNumber4, 200, 0);
        }
    }

    @OnClick(R.id.button_login)
    public void onLoginButtonClick() {

        // Closes the soft keyboard before any check, so it is hidden even when validation stops
        // the login.
        KeyboardUtils.hideKeyboard(getActivity(), mEditTextAccount, mEditTextAccount);

        if (getActivity() != null) {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("tap")
                    .setLabel("member_log_in")
                    .build());
        }

        // Returns silently only when both fields are empty. An empty password alone fails the
        // length check below, and an empty account alone counts as all digits and gets the
        // phone-number dialog.
        if (mEditTextAccount.getText().toString().isEmpty() && mEditTextPassword.getText().toString().isEmpty()) {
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

        // validateAccount shows its own dialog before returning false.
        if (!validateAccount()) {
            return;
        }

        // Type 1 is the account-and-password login, so no token is needed.
        login2(1L, null);
    }

    /**
     * Empty confirm handlers; tapping the positive button only dismisses the dialog.
     */
    public static void onPasswordErrorConfirm(DialogInterface dialog, int which) {
    }

    public static void onPhoneErrorConfirm(DialogInterface dialog, int which) {
    }

    public static void onEmailErrorConfirm(DialogInterface dialog, int which) {
    }

    /**
     * All-digit input is checked as a phone number against phonePattern, anything else as an email
     * with the platform EMAIL_ADDRESS pattern. On a mismatch the matching dialog is shown and
     * false returned, so 'a@b' gets the email dialog and '0912' the phone one.
     */
    public final boolean validateAccount() {

        if (isAllDigits(mEditTextAccount.getText().toString())) {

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
        } else {

            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mEditTextAccount.getText().toString()).matches()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(null)
                        .setMessage(R.string.dialog_member_email_not_valid)
                        .setPositiveButton(R.string.button_member_confirm, (dialog, whichButton) ->
                                // User clicked OK button
                                onEmailErrorConfirm(dialog, whichButton)
                        );
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                return true;
            }
        }
        return false;
    }

    public final void setFormEnabled(boolean enable) {

        mButtonLogin.setEnabled(enable);
        mEditTextAccount.setEnabled(enable);
        mEditTextPassword.setEnabled(enable);
        mTextViewForgetPassword.setEnabled(enable);
        mButtonRegister.setEnabled(enable);
    }

    /**
     * Walks from the last character back to the first and returns false at the first non-digit; an
     * empty string never enters the loop and returns true. Character.isDigit also accepts digits
     * from other scripts.
     */
    public final boolean isAllDigits(String phoneNumber) {

        int index = phoneNumber.length();
        // to iterate the index and get the digits characterwise
        while (--index >= 0) {
            if (!Character.isDigit(phoneNumber.charAt(index)))
                // checking each character is digit are not
                return false;
        }
        return true;
    }

    /**
     * loginType 1 sends the typed account and password; any other value sends token as the access
     * token instead. The form is locked and the clear icons hidden until a callback unlocks the
     * form.
     */
    public final void login2(long loginType, String token) {

        if (viewAttached)
            progressBar.setVisibility(View.VISIBLE);

        mEditTextAccount.setClearIconVisible(false);
        mEditTextPassword.setClearIconVisible(false);
        setFormEnabled(false);

        MemberLoginInformation information = new MemberLoginInformation();

        if (loginType == 1L) {
            information.setAccount(mEditTextAccount.getText().toString());
            information.setPassword(mEditTextPassword.getText().toString());
        } else {
            information.setAccessToken(token);
        }

        information.setLoginType(loginType);

        // Taken before the request because requireContext throws once the fragment is detached,
        // while the success path still needs a context for logging, preferences and the badge
        // refresh.
        final Context appContext = requireContext().getApplicationContext();

        DataProvider.getInstance().getServerAPI().login(information)
                .enqueue(new APIResponseHandler<MemberLoginResult>(getContext()) {
                    @Override
                    public void success(MemberLoginResult result) {

                        // Views are null after onDestroyView, so the view steps are skipped then.
                        if (MemberLoginFragment.this.viewAttached)
                            progressBar.setVisibility(View.GONE);
                        // Not guarded by viewAttached, so the returned member details are saved
                        // even after the view is gone.
                        AccountProvider.getInstance().saveAccountInfo(1, result.getMemberToken(), result.getFirstName(), result.getLastName(), result.getMobilePhone(), result.getEMail(), result.getPhoto(), result.getGender());

                        if (MemberLoginFragment.this.viewAttached)
                            setFormEnabledFor(MemberLoginFragment.this, true);

                        // Carries the programme and detail values read from the host intent to
                        // subscribers of the default EventBus.
                        LoginStateEvent loginStateEvent = new LoginStateEvent(true, tvProgramme, fromDetail);
                        EventBus.getDefault().post(loginStateEvent);

                        EventLogger.logLogin(appContext, result.getMemberToken());

                        ScreenTracker.setMemberInfo(
                                appContext,
                                result.getMemberToken(),
                                result.getWebMaxUid()
                        );

                        // The first-login key is written only when absent, so later logins leave
                        // the stored value as it is.
                        SharedPreferences preferences = appContext.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        if (!preferences.contains("PREFERENCE_KEY_FIRST_LOGIN")) {
                            editor.putString("PREFERENCE_KEY_FIRST_LOGIN", "PREFERENCE_KEY_FIRST_LOGIN");
                        }
                        editor.apply();

                        UnreadBadgeHelper.refreshUnreadBadge(appContext);

                        // The host activity is finished with RESULT_OK only while the fragment is
                        // still attached to it.
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void failure(ServerError error) {
                        // With the view gone the whole failure path is skipped, error dialogs
                        // included.
                        if (!MemberLoginFragment.this.viewAttached) {
                            return;
                        } else
                            progressBar.setVisibility(View.GONE);

                        // The password is cleared on every handled failure, so it must be typed
                        // again.
                        mEditTextPassword.setText("");

                        new SyvaTixErrorHandler(getActivity(), TAG, false) {
                            @Override
                            public void onUnknownError(String code, String message, String returnCode) {

                                // Error 70105 shows the server message titled with the account;
                                // its positive button calls sendVerificationCode with the account,
                                // the values 1 and 201 and three bound views. The return keeps the
                                // generic handling below from also running.
                                if (code.equals("70105")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(mEditTextAccount.getText().toString())
                                            .setMessage(message)
                                            .setPositiveButton(R.string.dialog_member_not_certified_account_button_confirm, (dialog, which) ->
                                                    // User clicked OK button
                                                    sendVerificationCode(mEditTextAccount.getText().toString(),
                                                            1, 201, progressBar, mEditTextAccount, mEditTextPassword)
                                            )
                                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                                                        // User cancelled the dialog
                                                    }
                                            );
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    return;
                                }

                                // Codes 70106 and 70103 show the server message and call the
                                // Facebook LoginManager logOut on confirm; any other code goes to
                                // the base handler.
                                if (code.equals("70106") || code.equals("70103")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(null)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.button_member_confirm, (dialog, which) ->
                                                    // User clicked OK button
                                                    LoginManager.getInstance().logOut())
                                    ;
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                } else {
                                    super.onUnknownError(code, message, returnCode);
                                }
                            }
                        }.handled(error);

                        // Unlocks the form once the error has been dispatched.
                        setFormEnabledFor(MemberLoginFragment.this, true);
                    }
                });
    }

    /**
     * Sends a tracking event while attached, then passes code 1, no phone number and the codes 200
     * and 0 to notifyResult.
     */
    public final void startRegister() {
        if (getActivity() != null) {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_register")
                    .build());
        }

        notifyResult(1, null, 200, 0);
    }

    /**
     * Static forwarders that take the fragment as a parameter; setFormEnabledFor is the one the
     * login callbacks use.
     */
    public static void setFormEnabledFor(MemberLoginFragment memberLoginFragment, boolean enable) {
        memberLoginFragment.setFormEnabled(enable);
    }

    public static boolean isViewAttached(MemberLoginFragment memberLoginFragment) {
        return memberLoginFragment.viewAttached;
    }

    public static String getTvProgramme(MemberLoginFragment memberLoginFragment) {
        return memberLoginFragment.tvProgramme;
    }

    public static boolean isFromDetail(MemberLoginFragment memberLoginFragment) {
        return memberLoginFragment.fromDetail;
    }

}
