/*
 * Asks a member for a phone number or email address to start password recovery, then hands a valid
 * entry to sendVerificationCode together with the progress bar and field. newInstance stores a
 * phone number and a code in the arguments, and onCreate reads them back. onCreateView prefills
 * the field with the number only when the code is 202. Validation picks its rule by content: an
 * all-digit entry must match the phone pattern, and anything else must look like an email address.
 */
package com.syvatix.buyapp;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.widget.ClearEditText;

import java.util.regex.Pattern;

import unnamed.KeyboardUtils;

public class MemberForgetPasswordFragment extends CallPermissionFragment {
    private String tag = MemberForgetPasswordFragment.class.getSimpleName();

    @BindView(R.id.editText_forget_password)
    ClearEditText mEditTextForgetPasswordAccount;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Unbinder unbinder;
    private boolean viewActive = false;

    private String phoneNumber2 = "";
    /**
     * Exactly ten digits starting with 09: "0912345678" matches, while "0812345678" and
     * "091234567" do not.
     */
    private final Pattern phonePattern = Pattern.compile("^09[0-9]{8}$");
    /**
     * Read from the arguments; onCreateView uses it to decide whether the field is prefilled.
     */
    private int fromRegisterError;

    private boolean isValidAccount() {
        if(!isDigitsOnly(mEditTextForgetPasswordAccount.getText().toString())){
            return Patterns.EMAIL_ADDRESS.matcher(mEditTextForgetPasswordAccount.getText().toString()).matches();
        }
        return phonePattern.matcher(mEditTextForgetPasswordAccount.getText().toString()).matches();
    }

    /**
     * Returns true for an empty sequence, because the loop never runs.
     */
    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        for (int i = len - 1; i >= 0; i--) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static MemberForgetPasswordFragment newInstance(String phoneNumer, int errorCode) {
        MemberForgetPasswordFragment forgetPasswordFragment = new MemberForgetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MEMBER_PHONE_NUMBER", phoneNumer);
        bundle.putInt("MEMBER_FROM_REGISTER_ERROR", errorCode);
        forgetPasswordFragment.setArguments(bundle);

        return forgetPasswordFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            Bundle args = getArguments();
            phoneNumber2 = args.getString("MEMBER_PHONE_NUMBER", "");
            // If arguments exist but lack this key, the default of 202 still causes prefilling;
            // with no arguments at all the code is 0 and the field stays empty.
            fromRegisterError = args.getInt("MEMBER_FROM_REGISTER_ERROR",202);
        }
        else{
            phoneNumber2 = "";
            fromRegisterError = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_forget_password, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        viewActive = true;

        // Must follow bind, because the field is null until then.
        if(fromRegisterError == 202) mEditTextForgetPasswordAccount.setText(phoneNumber2);

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_go_certificate)
    public void onNextStep() {
        if(getActivity() != null){
            MainApplication sApplication = (MainApplication) getActivity().getApplication();
            Tracker sTracker = sApplication.getTracker(MainApplication.TrackerType.APP_TRACKER);
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_forget_password_go")
                    .build());
        }

        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{mEditTextForgetPasswordAccount});
        // An empty or invalid entry is dropped silently: the keyboard hides, but no dialog is
        // shown.
        if(!mEditTextForgetPasswordAccount.getText().toString().isEmpty() && isValidAccount()) {

            String account = mEditTextForgetPasswordAccount.getText().toString();

            // The same field fills both view parameters of sendVerificationCode, and the account
            // is passed exactly as typed.
            sendVerificationCode(account, 2, 204, progressBar,
                    mEditTextForgetPasswordAccount, mEditTextForgetPasswordAccount);

        }
    }
}
