/*
 * Lets a member set a new password: a finish click checks the field's length, then
 * submitNewPassword sends it to the server. The response handler restores the form, stores the
 * returned token and offers a login or close dialog. The form is disabled and the progress bar
 * shown while the request runs. Both callbacks check viewActive first, since onDestroyView nulls
 * the bound views and a late response would otherwise touch them.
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
import com.syvatix.buyapp.model.gson.member.MemberChangePassword;
import com.syvatix.buyapp.model.gson.member.MemberRegisterResult;
import com.syvatix.buyapp.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import unnamed.KeyboardUtils;
import unnamed.LoginStateEvent;

public class MemberChangePasswordFragment extends CallPermissionFragment
{
    @BindView(R.id.editText_refine_password)
    ClearEditText mEditTextRefinePassword;
    @BindView(R.id.button_finish)
    Button mButtonFinish;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Unbinder unbinder;
    /**
     * True only between onCreateView and onDestroyView, the span in which the bound view fields
     * are non-null.
     */
    private boolean viewActive = false;

    /**
     * Enables or disables the given fragment's form; the response callbacks pass
     * MemberChangePasswordFragment.this to reach the outer instance.
     */
    private static void setFormEnabled(MemberChangePasswordFragment layout, boolean enabled)
    {
        layout.setInputEnabled(enabled);
    }


    /**
     * No-op click handler; an AlertDialog dismisses itself when one of its buttons is pressed, so
     * nothing more is needed.
     */
    private static void doNothing(DialogInterface dialog, int which)
    {

    }

    /**
     * Expects the length check in onFinishButtonClick to have passed; input is disabled before
     * enqueueing, so the finish button cannot resend while the request is pending.
     */
    private void submitNewPassword()
    {
        progressBar.setVisibility(View.VISIBLE);
        setInputEnabled(false);

        MemberChangePassword fragmentPassword = new MemberChangePassword();
        // The password is read as typed, without trimming, so leading or trailing spaces are sent
        // and were counted in the length check.
        fragmentPassword.setNewPassword(mEditTextRefinePassword.getText().toString());

        // The callbacks run after this method returns, possibly after the view is destroyed, which
        // is why each begins with the viewActive check.
        DataProvider.getInstance().getServerAPI().memberChangePassword(fragmentPassword)
                .enqueue(new APIResponseHandler<MemberRegisterResult>(getContext())
        {
            // Positive button: passes a result through notifyResult, then plays the slide-out
            // transition if the fragment is still attached.
            private void onLoginDialogClick(DialogInterface dialog, int which)
            {
                notifyResult(0, null, 0, 0);
                if(getActivity() != null) getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            }
            // Negative button: closes the hosting activity with the same transition; does nothing
            // once the fragment is detached.
            private void onCancelDialogClick(DialogInterface dialog, int which)
            {
                if(getActivity() != null){
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                }
            }

            @Override
            public void success(MemberRegisterResult result)
            {
                // Returning early leaves the progress bar and form untouched, which matters little
                // because that view is already gone.
                if(!viewActive) return;

                progressBar.setVisibility(View.INVISIBLE);
                setFormEnabled(MemberChangePasswordFragment.this, true);

                // Replaces the stored account info with the token from this response.
                AccountProvider.getInstance().saveAccountInfo(0, result.getMemberToken());

                // Subscribers on the default EventBus receive a LoginStateEvent only after the new
                // token has been saved.
                EventBus.getDefault().post(new LoginStateEvent(false, null, false));

                // The message offers two paths, handled by onLoginDialogClick and
                // onCancelDialogClick; either button also dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(null)
                        .setMessage(R.string.dialog_member_password_refine_success_message)
                        .setPositiveButton(R.string.title_login,(dialog, which) -> onLoginDialogClick(dialog, which))
                        .setNegativeButton(R.string.dialog_action_cancel,(dialog, which) -> onCancelDialogClick(dialog, which));
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void failure(ServerError error)
            {
                if(!viewActive) return;

                progressBar.setVisibility(View.INVISIBLE);
                setFormEnabled(MemberChangePasswordFragment.this, true);

                // Server errors go to the shared handler; this override keeps the default handling
                // for unknown codes.
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), null, true)
                {
                    @Override
                    public void onUnknownError(String serverCode, String message, String details)
                    {
                        super.onUnknownError(serverCode, message, details);
                    }
                };

                errorHandler.handled(error);
            }
        });
    }

    /**
     * Toggles the password field and finish button together; callers show or hide the progress bar
     * themselves.
     */
    private void setInputEnabled(boolean enabled)
    {
        mEditTextRefinePassword.setEnabled(enabled);
        mButtonFinish.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_member_refine_password, container, false);

        // Binding fills the @BindView fields and wires onFinishButtonClick; viewActive is raised
        // only after that has succeeded.
        unbinder = ButterKnife.bind(this, rootView);
        viewActive = true;

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Lowered before unbind, so a pending response sees the view as gone before its fields
        // become null.
        viewActive = false;
        unbinder.unbind();
    }

    @OnClick(R.id.button_finish)
    public void onFinishButtonClick()
    {
        // The analytics event is sent before validation, so rejected attempts are counted as well.
        if(getActivity() != null){
            MainApplication sApplication = (MainApplication) getActivity().getApplication();
            Tracker sTracker = sApplication.getTracker(MainApplication.TrackerType.APP_TRACKER);
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("member")
                    .setAction("click")
                    .setLabel("member_reset_password_go")
                    .build());
        }

        KeyboardUtils.hideKeyboard(getActivity(), new EditText[]{mEditTextRefinePassword});
        // Accepts 6 to 20 characters inclusive: "abc12" (5) shows the limit dialog, "abc123" (6)
        // is submitted, and a 21-character value is rejected.
        if(mEditTextRefinePassword.getText().toString().isEmpty() ||
                mEditTextRefinePassword.getText().toString().length() < 6 ||
                mEditTextRefinePassword.getText().toString().length() > 20)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(null)
                    .setMessage(R.string.dialog_member_password_limited)
                    .setPositiveButton(R.string.dialog_action_confirm,(dialog, which) -> doNothing(dialog, which));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else
        {
            submitNewPassword();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
