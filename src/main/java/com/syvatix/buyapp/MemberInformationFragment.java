/*
 * Collects a member's name and contact email and sends them to the server, showing the phone
 * number passed to newInstance as the account. A finish click checks the name length, then
 * submitInformation disables the form, shows progress and enqueues the update. On success the
 * returned profile and token are saved, a LoginStateEvent is posted and the hosting activity is
 * closed. On failure, three specific server codes show the server's message in a plain dialog, and
 * all other errors go to the default handler. viewActive, true from onCreateView to onDestroyView,
 * guards both callbacks.
 */
package com.syvatix.buyapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberUpdateInformation;
import com.syvatix.buyapp.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import unnamed.AccountTokenSaver;
import unnamed.KeyboardUtils;
import unnamed.LoginStateEvent;

public class MemberInformationFragment extends CallPermissionFragment {
    @BindView(R.id.textView_member_account)
    TextView mTextViewMemberAccount;
    @BindView(R.id.editText_member_name)
    ClearEditText mEditTextMemberName;
    @BindView(R.id.editText_member_email)
    ClearEditText mEditTextMemberEmail;
    @BindView(R.id.button_finish)
    Button mButtonFinish;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    private Unbinder unbinder;
    private boolean viewActive = false;

    /**
     * Stays an empty string when no number was passed, so the account label then shows nothing.
     */
    private String phoneNumber3 = "";

    private void setInputEnabled(boolean enabled) {
        mEditTextMemberName.setEnabled(enabled);
        mEditTextMemberEmail.setEnabled(enabled);
        mButtonFinish.setEnabled(enabled);
    }

    /**
     * Static accessor that the anonymous response handler uses to read the flag on the outer
     * instance.
     */
    public static boolean isViewActive(MemberInformationFragment fragment) {
        return fragment.viewActive;
    }

    private static void setFormEnabled(MemberInformationFragment fragment, boolean enabled) {
        fragment.setInputEnabled(enabled);
    }

    public static MemberInformationFragment newInstance(String phoneNumer) {
        MemberInformationFragment informationFragment = new MemberInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MEMBER_PHONE_NUMBER", phoneNumer);
        informationFragment.setArguments(bundle);

         return informationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            Bundle args = getArguments();
            // getString with a default returns "" for a missing or null entry, so phoneNumber3 is
            // never null and the label never shows "null".
            phoneNumber3 = args.getString("MEMBER_PHONE_NUMBER", "");
        }
        else{
            phoneNumber3 = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_information, container, false);

        viewActive = true;
        unbinder = ButterKnife.bind(this, rootView);
        mTextViewMemberAccount.setText(String.valueOf(phoneNumber3));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewActive = false;
        unbinder.unbind();
    }


    /**
     * No-op handler; the dialog closes on its own when its button is pressed.
     */
    private static void doNothing(DialogInterface dialog, int which) {

    }

    /**
     * Both fields are read as typed, and only the name was checked beforehand. Input is disabled
     * before enqueueing, so the finish button cannot resend while the request is pending.
     */
    private void submitInformation(){
        MemberUpdateInformation fragmentInformation = new MemberUpdateInformation();
        fragmentInformation.setRealName(mEditTextMemberName.getText().toString());
        fragmentInformation.setContactEmail(mEditTextMemberEmail.getText().toString());
        progressBar.setVisibility(View.VISIBLE);
        setInputEnabled(false);

        DataProvider.getInstance().getServerAPI().updateMemberInformation(fragmentInformation)
                .enqueue(new APIResponseHandler<MemberLoginResult>(getContext()) {
            @Override
            public void success(MemberLoginResult result) {
                // Once onDestroyView has run, the bound views are null, so the callback stops
                // before touching them.
                if(!isViewActive(MemberInformationFragment.this)) {
                    return;
                }

                progressBar.setVisibility(View.INVISIBLE);

                String token = result.getMemberToken();
                String firstName = result.getFirstName();
                String lastName = result.getLastName();
                String email = result.getEMail();
                String mobilePhone = result.getMobilePhone();
                String photo = result.getPhoto();
                Long gender = result.getGender();

                // Replaces the stored account with the profile and token returned by the update.
                AccountProvider.getInstance().saveAccountInfo(1,
                    token, firstName, lastName, mobilePhone, email, photo, gender);

                setFormEnabled(MemberInformationFragment.this, true);

                // Subscribers learn of the new login state before the token is also written by
                // AccountTokenSaver.
                EventBus.getDefault().post(new LoginStateEvent(true, null, false));

                // store the member token
                AccountTokenSaver.saveToken(
                        requireActivity().getApplicationContext(),
                        result.getMemberToken()
                );

                // requireActivity throws IllegalStateException if the fragment is detached;
                // closing the activity ends the flow only after the token has been stored.
                requireActivity().finish();
            }

            @Override
            public void failure(ServerError error) {
                if(!isViewActive(MemberInformationFragment.this)) {
                    return;
                }

                progressBar.setVisibility(View.INVISIBLE);
                setFormEnabled(MemberInformationFragment.this, true);

                // Builds a handler whose onUnknownError shows the server's own message for three
                // codes and defers to the default handling for every other code.
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), null, false)
                {
                    @Override
                    public void onUnknownError(String serverCode, String message, String details)
                    {
                        // For example, "75002" shows the message in a dialog with a single confirm
                        // button, while "75001" goes to the default handling.
                        if(serverCode.equals("75008") || serverCode.equals("75002") ||
                                serverCode.equals("75309")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(MemberInformationFragment.this.getActivity());
                            builder.setTitle(null)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_member_confirm, (dialog, which) -> doNothing(dialog, which));
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        else{
                            super.onUnknownError(serverCode, message, details);
                        }
                    }
                };

                errorHandler.handled(error);
                setFormEnabled(MemberInformationFragment.this, true);
            }
        });

    }

    @OnClick(R.id.button_finish)
    public void onFinishButtonClicked() {
        // The analytics event is recorded before validation, so rejected attempts are counted too.
        if(getActivity() != null){
            MainApplication sApplication = (MainApplication) getActivity().getApplication();
            Tracker sTracker = sApplication.getTracker(MainApplication.TrackerType.APP_TRACKER);
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_register_info_fillin")
                    .build());
        }

        // Hides the keyboard for both fields before any dialog can appear.
        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{mEditTextMemberName, mEditTextMemberEmail});

        // Names shorter than two characters are rejected: "A" shows the invalid-name dialog and
        // returns, while "Al" proceeds to submitInformation.
        if(mEditTextMemberName.getText().toString().isEmpty() ||
                mEditTextMemberName.getText().toString().length() < 2){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(null)
                    .setMessage(R.string.dialog_member_name_input_invalid)
                    .setPositiveButton(R.string.dialog_action_confirm, (dialog, which) -> doNothing(dialog, which));
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }

        submitInformation();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
