/*
 * Lets the user enter, submit and resend the verification code sent to an account, reusing the
 * send and call logic of CallPermissionFragment. The account and verification type arrive as
 * arguments from newInstance and are read in onCreate. onCreateView binds the views, shows the
 * account and builds a resend message whose clickable part resends with request code 205.
 * Submitting posts the code and saves the returned member details; depending on the verification
 * type it then notifies the listener or finishes the activity. viewCreated is true only between
 * onCreateView and onDestroyView, and the response callbacks check it before touching bound views.
 */
package com.syvatix.buyapp;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberVerificationCodeCreateObject;
import com.syvatix.buyapp.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import unnamed.AccountTokenSaver;
import unnamed.KeyboardUtils;

public class MemberVerificationFragment
  extends CallPermissionFragment
{
    @BindView(R.id.textview_verify_mobile_register)
    TextView mTextViewPhoneNumFromRegister;
    @BindView(R.id.textview_resend_verification)
    TextView mTextViewResendVerification;
    @BindView(R.id.editText_verification_code)
    ClearEditText mEditTextVerification;
    @BindView(R.id.button_go_certificate)
    Button mButtonCertificate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    //member verify fragment will be true from oncreateview to ondestroyview.
    public boolean viewCreated = false;

    /**
     * The account the code was sent to. It is kept apart from the inherited phoneNumber, which
     * holds the number callPhone dials.
     */
    public String phoneNumber5 = "";
    /**
     * 1, 2 or 3 for the handled flows. It is 0 when no arguments were given; then no auth type is
     * set on submit and nothing is notified after success.
     */
    public int verificationType;

    public Unbinder unbinder;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated; onCreate reads them
     * back by the same keys.
     */
    public static MemberVerificationFragment newInstance(String phoneNumber, int type) {
        MemberVerificationFragment fragment = new MemberVerificationFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("MEMBER_VERIFICATION_TYPE", type);
        bundle.putString("MEMBER_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // read the arguments passed to newInstance
        if(getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys give an empty account and type 0.
            phoneNumber5 = bundle.getString("MEMBER_PHONE_NUMBER", "");
            verificationType = bundle.getInt("MEMBER_VERIFICATION_TYPE", 0);
        }else {
            phoneNumber5 = "";
            verificationType = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_verification, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.viewCreated = true;

        // Formats only an all-digit value of at least ten characters, e.g. "0123456789" shows as
        // "0123 456 789". Anything else, including an empty value, is shown as given.
        if(isAllDigits(phoneNumber5) && phoneNumber5.length() >= 10) {
            mTextViewPhoneNumFromRegister.setText(formatPhoneNumber(phoneNumber5));
        }
        else {
            mTextViewPhoneNumFromRegister.setText(String.valueOf(phoneNumber5));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(
                "我們已將認證碼傳送至以上位置，若您仍未收到請嘗試 重新發送認證碼，一天最多發送三次簡訊。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // analytics event
                if ( getActivity() != null ) {
                    ((MainApplication) getActivity().getApplication())
                            .getTracker(MainApplication.TrackerType.APP_TRACKER)
                            .send(new HitBuilders.EventBuilder()
                                    .setCategory("member")
                                    .setAction("click")
                                    .setLabel("member_register_certificate_resend")
                                    .build());
                }

                mTextViewResendVerification.getResources().getColor( R.color.member_register_text );
                // type 3 is resent as type 1
                switch (getVerificationType(MemberVerificationFragment.this))
                {
                    case 1:
                        setVerificationType(MemberVerificationFragment.this, 1);
                        break;
                    case 2:
                        setVerificationType(MemberVerificationFragment.this, 2);
                        break;
                    case 3:
                        // The stored type stays 3, so a later successful submit still finishes
                        // the activity; only the resend below uses type 1.
                        break;
                }

                // Type 3 is sent as 1. Request code 205 makes a successful send show the resend
                // notice, and the code field is passed twice so it alone is disabled while
                // sending. The field is cleared at once, before the response arrives.
                sendVerificationCode(getPhoneNumber(MemberVerificationFragment.this),getVerificationType(MemberVerificationFragment.this) == 3 ? 1 : getVerificationType(MemberVerificationFragment.this),205,progressBar,mEditTextVerification,mEditTextVerification);
                mEditTextVerification.setText("");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // remove underline from textview clickable span
                ds.setUnderlineText(false);
            }
        };
        // The offsets index into the 44-character message above: 0 to 24 is the text before the
        // space and 24 to 44 the rest; both runs are white.
        builder.setSpan(new ForegroundColorSpan(0xFFFFFFFF),0,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFFFFFFFF),24,44,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only characters 24 to 32, the space and the resend phrase after it, respond to taps.
        // Editing the message text means moving these offsets, and an end past its length throws.
        builder.setSpan(clickableSpan,24,32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewResendVerification.setText(builder);
        mTextViewResendVerification.setMovementMethod(LinkMovementMethod.getInstance()); // let the clickable span receive taps.
        mTextViewResendVerification.setHighlightColor(Color.TRANSPARENT); // prevent textview to become blue when pressed.

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.button_go_certificate)
    public void onNextStepClicked() {
        // analytics event
        if ( getActivity() != null ) {
            ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER)
                    .send(new HitBuilders.EventBuilder()
                            .setCategory("member")
                            .setAction("click")
                            .setLabel("member_register_certificate_fillin")
                            .build());
        }
        // An empty field sends nothing, though the analytics event above has already been sent.
        if(mEditTextVerification.getText().toString().isEmpty())
            return;

        submitVerificationCode();
    }

    /**
     * Submits the entered verification code.
     */
    public final void submitVerificationCode() {
        // Inputs stay disabled until a response arrives and the view still exists.
        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{mEditTextVerification});
        progressBar.setVisibility(View.VISIBLE);
        setInputsEnabled(false);
        MemberVerificationCodeCreateObject object = new MemberVerificationCodeCreateObject();
        object.setAuthCode(mEditTextVerification.getText().toString());
        // Type 3 is submitted as auth type 1, the same value used when resending it; other types
        // leave the auth type unset.
        switch (verificationType)
        {
            case 1:
                object.setAuthType(1);
                break;
            case 2:
                object.setAuthType(2);
                break;
            case 3:
                object.setAuthType(1);
                break;
        }

        DataProvider.getInstance().getServerAPI()
                .memberCertification(object)
                .enqueue(new APIResponseHandler<MemberLoginResult>(getContext()) {
                    @Override
                    public void success(MemberLoginResult result) {
                        // save result in account provider
                        AccountProvider.getInstance()
                                .saveAccountInfo(
                                        1,
                                        result.getMemberToken(),
                                        result.getFirstName(),
                                        result.getLastName(),
                                        result.getMobilePhone(),
                                        result.getEMail(),
                                        result.getPhoto(),
                                        result.getGender());

                        // The response may arrive after onDestroyView, when bound views are null.
                        // Then only the account and token are saved here.
                        if(!isViewCreated(MemberVerificationFragment.this)) {
                            // Even without a view, types 1 and 3 still persist the token, matching
                            // what the normal path below does for them.
                            int type = getVerificationType(MemberVerificationFragment.this);
                            if((type == 1 || type == 3) && getActivity() != null) {
                                AccountTokenSaver.save(getActivity().getApplicationContext());
                            }
                            return;
                        }

                        progressBar.setVisibility(View.INVISIBLE);
                        setFragmentInputEnabled(MemberVerificationFragment.this, true);

                        // Type 1 saves the token and reports result 5 with the account, and type 2
                        // reports result 4 without one. Type 3 saves the token and closes the
                        // activity; any other type does nothing more.
                        switch (getVerificationType(MemberVerificationFragment.this))
                        {
                            case 1:
                                if(getActivity() != null) {
                                    AccountTokenSaver.save(getActivity().getApplicationContext());
                                }
                                notifyResult(5,getPhoneNumber(MemberVerificationFragment.this),
                                        200,0);
                                break;
                            case 2:
                                notifyResult(4,null,
                                        200,0);
                                break;
                            case 3:
                                if(getActivity() != null) {
                                    AccountTokenSaver.save(getActivity().getApplicationContext());
                                }
                                getActivity().finish();
                                break;
                        }
                    }

                    @Override
                    public void failure(ServerError error) {

                        // With no view there is no progress bar or input to restore and no dialog
                        // to show.
                        if(!isViewCreated(MemberVerificationFragment.this))
                            return;

                        progressBar.setVisibility(View.INVISIBLE);
                        setFragmentInputEnabled(MemberVerificationFragment.this, true);

                        new SyvaTixErrorHandler(getContext(), null, false) {
                            /**
                             * Shows the server's message in a dialog for the error codes handled here.
                             */
                            @Override
                            public void onUnknownError(String errorCode, String errorMessage, String errorDescription) {
                                super.onUnknownError(errorCode, errorMessage, errorDescription);

                                // Repeats the guard so no dialog appears once the view is gone.
                                if(!isViewCreated(MemberVerificationFragment.this))
                                    return;

                                // Only these two codes show the server message; other codes get
                                // just the default handling.
                                if ( errorCode.equals("74304")||errorCode.equals("74305") ) {
                                    AlertDialog.Builder builder;
                                    builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(null)
                                            .setMessage(errorMessage)
                                            .setPositiveButton(R.string.button_member_confirm, (dialog, which) -> {
                                            });

                                    builder.create().show();
                                }
                            }
                        }.handled(error);
                    }
                });
    }

    /**
     * Toggles the code field, the submit button and the resend text together; callers handle the
     * progress bar.
     */
    public final void setInputsEnabled(boolean enabled) {
        mEditTextVerification.setEnabled(enabled);
        mButtonCertificate.setEnabled(enabled);
        mTextViewResendVerification.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so a response arriving later sees false and does not use the
        // nulled views.
        this.viewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // formats the first ten characters as "xxxx xxx xxx".
    public final String formatPhoneNumber(CharSequence s) {
        // Needs at least ten characters or subSequence throws. Characters past the tenth are
        // dropped, e.g. "012345678901" gives "0123 456 789".
        return String.format("%s %s %s", s.subSequence(0,4), s.subSequence(4,7), s.subSequence(7, 10));
    }

    public static int getVerificationType(MemberVerificationFragment fragment)
    {
        return fragment.verificationType;
    }

    /**
     * Returns the value it stores.
     */
    public static int setVerificationType(MemberVerificationFragment fragment, int type)
    {
        fragment.verificationType = type;
        return type;
    }

    public static String getPhoneNumber(MemberVerificationFragment fragment)
    {
        return fragment.phoneNumber5;
    }

    /**
     * Scans from the end and stops at the first non-digit; an empty string returns true.
     * Character.isDigit also accepts non-ASCII digits such as full-width ones.
     */
    public final boolean isAllDigits(String str) {
        int size = str.length();
        for (int i = size; --i >= 0;) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    public static boolean isViewCreated(MemberVerificationFragment fragment)
    {
        return fragment.viewCreated;
    }

    /**
     * Static route to setInputsEnabled for the anonymous callbacks.
     */
    public static void setFragmentInputEnabled(MemberVerificationFragment fragment, boolean enabled)
    {
        fragment.setInputsEnabled(enabled);
    }

}
