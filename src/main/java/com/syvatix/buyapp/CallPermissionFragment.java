/*
 * Places outgoing phone calls under the CALL_PHONE runtime permission, requests verification codes
 * from the server and reports the outcomes to a registered listener. callPhone dials the last
 * colon-separated part of phoneNumber. When the permission is missing, it asks for it with request
 * code 100. onRequestPermissionsResult then either calls callPhone again or, when the system will
 * not ask again, offers the app settings screen. sendVerificationCode disables the given inputs
 * and posts the request; on success it stores the returned token and maps its request code to a
 * listener result or a resend dialog. A server failure whose description carries a customer
 * service number can set phoneNumber and dial it through the same permission path.
 */
package com.syvatix.buyapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberRegisterResult;
import com.syvatix.buyapp.model.gson.member.MemberVerificationCodeCreateObject;

/**
 * Base fragment that sends verification codes and can call customer service.
 */
public class CallPermissionFragment extends Fragment {

    /**
     * Receives the outcome of a request. sendVerificationCode passes 3 as blockResult and 201 as
     * success, with 2 or 3 as verification_code_case; subclasses pass other values.
     */
    public interface ResultListener {
        void onResult(int blockResult, String phoneNumber5, int success, int verification_code_case);
    }

    /**
     * Single listener, or null; notifyResult drops results while it is null.
     */
    public ResultListener listener;

    /**
     * Number that callPhone dials, of which only the text after the last colon is used. It must be
     * set before callPhone runs, including the rerun after a permission grant.
     */
    public String phoneNumber;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed to requestPermissions in callPhone; other codes are
            // only passed on to the superclass below.
            case 100: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay! Do the
                    // Call thing
                    callPhone();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // if the version doesn't have "should show request permission" function, we won't show the dialog.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // After a denial, false here means the system will no longer show the
                        // permission prompt, so the dialog offers the settings screen instead.
                        // When it is true nothing is shown, and the next callPhone asks again.
                        if(!shouldShowRequestPermissionRationale(permissions[0])) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getString(R.string.dialog_title_need_permission))
                                    .setMessage(getString(R.string.dialog_message_need_call_phone_permission))
                                    .setPositiveButton(getString(R.string.dialog_set_permission),
                                            (dialogInterface, i) -> onSettingsDialogConfirmed(dialogInterface, i))
                                    .setNegativeButton(getString(R.string.dialog_cancel_permission),
                                            (dialogInterface, i) -> onPermissionDialogCancelled(dialogInterface, i))
                                    .setOnCancelListener(dialogInterface -> onPermissionDialogDismissed(dialogInterface))
                                    .show();
                        }
                    }

                }
                break;
            }
        }
        // Runs for every request code, after any handling above.
        super.onRequestPermissionsResult(requestCode,permissions, grantResults);
    }

    private void onSettingsDialogConfirmed(DialogInterface dialogInterface, int i) {
        openAppSettings();
    }

    /**
     * Opens this app's system details screen, where the user can grant the permission by hand. It
     * does nothing when the fragment is not attached to an activity.
     */
    public final void openAppSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        if(getActivity() != null) {
            i.setData(Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null));
            // Starts the settings screen in its own task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * actually calls phone number.
     */
    public final void callPhone() {
        // Before API 23 the permission is granted at install time, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(getActivity().checkSelfPermission(
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The call is not placed now; if the user grants the permission,
                // onRequestPermissionsResult calls callPhone again with the same phoneNumber.
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
                return;
            }
        }

        // Takes the last colon-separated part, e.g. "Service:0212345678" dials 0212345678, and a
        // value with no colon is dialed whole. A value made only of colons splits into no parts,
        // so nothing is dialed.
        String[] strings = phoneNumber.split(":");
        if ( strings.length > 0 ) {
            Intent intent =  new Intent(Intent.ACTION_CALL, Uri.parse( "tel:" + strings[strings.length-1]));
            startActivity(intent);
        }

    }


    /**
     * Sends a verification code request for the given account.
     *
     * @param phoneNumber Account the code is sent to.
     * @param verificationCodeType Verification type; it is also sent as the auth type.
     * @param requestCode 204 and 201 report the result to the listener, 205 shows a resend confirmation.
     * @param progressBar Shown while the request is running.
     * @param editText Disabled while the request is running.
     * @param finalEditText Disabled while the request is running.
     */
    public void sendVerificationCode( final String phoneNumber,
                               final int verificationCodeType,
                               final int requestCode ,
                               ProgressBar progressBar,
                               final EditText editText,
                               final EditText finalEditText) {
        // new verification object
        MemberVerificationCodeCreateObject object = new MemberVerificationCodeCreateObject();
        object.setAccount(phoneNumber);

        switch (verificationCodeType)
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

        //set verification send type.
        object.setAuthType(verificationCodeType);

        // block user input while the request is running.
        progressBar.setVisibility(View.VISIBLE);
        // Callers may pass the same EditText for both fields, as MemberVerificationFragment does
        // when resending.
        editText.setEnabled(false);
        finalEditText.setEnabled(false);

        // post verification code request
        DataProvider.getInstance().getServerAPI()
                .sendMemberCertification(object)
                .enqueue(new APIResponseHandler<MemberRegisterResult>(getContext()) {
                    @Override
                    public void success(MemberRegisterResult result) {

                        // The response can arrive after the activity is gone or finishing; then
                        // nothing here runs, including the token save below.
                        if (getActivity() != null && !getActivity().isFinishing()) {

                            progressBar.setVisibility(View.INVISIBLE);
                            editText.setEnabled(true);
                            finalEditText.setEnabled(true);

                            // Stores the member token returned by the code request, with 0 as the
                            // first argument, before any listener result or dialog.
                            AccountProvider.getInstance()
                                    .saveAccountInfo(
                                            0,
                                            result.getMemberToken());

                            // Maps the caller's request code to a result: 204 reports case 2 and
                            // 201 reports case 3, both with result 3 and status 201. 205 only
                            // shows the resend notice, and any other code only re-enables the
                            // inputs and saves the token.
                            if (requestCode == 204) {

                                notifyResult(3,
                                        phoneNumber,
                                        201,
                                        2);

                            } else if (requestCode == 201) {
                                notifyResult(3,
                                        phoneNumber,
                                        201,
                                        3);
                            } else if (requestCode == 205){
                                AlertDialog.Builder builder;
                                builder = new AlertDialog.Builder(getActivity());
                                AlertDialog dialog = builder.setTitle(null)
                                        .setMessage(getResources().getString(R.string.message_resend_certification))
                                        .setPositiveButton(R.string.button_member_confirm, (dialog_, which) -> {
                                        }).create();
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void failure(ServerError error) {

                        // Codes compared in onUnknownError below; for any other code that method
                        // only re-enables the inputs.
                        final String PHONE_REGISTERED_LIMIT_CODE = "73108";
                        final String UPDATE_VERIFICATION_MAX_TIMES_ERROR_CODE = "73308";
                        final String UPDATE_VERIFICATION_MIN_TIMES_ERROR_CODE = "73307";
                        final String PHONE_FORMAT_ERROR = "73303";
                        final String PHONE_EXISTED_ERROR = "73302";
                        final String SYSTEM_ERROR_CODE = "73109";



                        // Built with the activity, which may be null by now; the overridden
                        // onUnknownError checks it again before touching views.
                        new SyvaTixErrorHandler(getActivity(), null, false) {
                            // Stores the number on the fragment and dials it, going through the
                            // permission request first if CALL_PHONE is not yet granted. The
                            // dialog and button index are unused.
                            private void retryWithPhone(String phone, DialogInterface dialog, int id) {
                                setPhoneNumber(CallPermissionFragment.this, phone);
                                dialPhoneNumber(CallPermissionFragment.this);
                            }

                            @Override
                            public void onUnknownError(String errorCode, String errorMessage, String errorDescription) {
                                // The default handling runs first, then the dialogs below.
                                super.onUnknownError(errorCode, errorMessage, errorDescription);

                                // As in success, all view work is skipped when the activity is
                                // gone or finishing, so the inputs stay disabled in that case.
                                if (getActivity() != null && !getActivity().isFinishing()) {

                                    progressBar.setVisibility(View.INVISIBLE);
                                    editText.setEnabled(true);
                                    finalEditText.setEnabled(true);

                                    // offer to call customer service; the error description holds the number to dial.
                                    if (errorCode.equals(PHONE_REGISTERED_LIMIT_CODE))
                                    {
                                        // The positive button dials the number in
                                        // errorDescription; the negative one only closes the
                                        // dialog.
                                        AlertDialog.Builder builder;
                                        builder = new AlertDialog.Builder(getActivity());
                                        builder.setTitle(null)
                                                .setMessage(errorMessage)
                                                .setPositiveButton(R.string.button_member_contact_customer_service, (dialog, which) -> {
                                                    retryWithPhone(errorDescription, dialog, which);
                                                })
                                                .setNegativeButton(R.string.dialog_action_cancel, (dialog, id) -> {

                                                });

                                        builder.create().show();

                                    }

                                    // These codes only show the server message with a confirm
                                    // button, and the user stays on the form.
                                    if (errorCode.equals(UPDATE_VERIFICATION_MAX_TIMES_ERROR_CODE) ||
                                            errorCode.equals(UPDATE_VERIFICATION_MIN_TIMES_ERROR_CODE) ||
                                            errorCode.equals(PHONE_FORMAT_ERROR) ||
                                            errorCode.equals(PHONE_EXISTED_ERROR) ||
                                            errorCode.equals(SYSTEM_ERROR_CODE))

                                    {
                                        AlertDialog.Builder builder;
                                        builder = new AlertDialog.Builder(getActivity());
                                        AlertDialog dialog = builder.setTitle(null)
                                                .setMessage(errorMessage)
                                                .setPositiveButton(R.string.button_member_confirm, (dialog_, which) -> {
                                                }).create();
                                        dialog.show();
                                    }
                                }
                            }
                        }.handled(error);
                    }
                });



    }

    /**
     * Replaces any earlier listener; pass null to stop receiving results.
     */
    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the four values unchanged; with no listener set, the result is dropped.
     */
    public void notifyResult(int result, String phoneNumber5, int success, int verification_code_case) {
        if (listener == null) {
            return;
        }
        listener.onResult(result, phoneNumber5, success, verification_code_case);
    }

    /**
     * Sets the number callPhone will dial and returns the same value, e.g. setPhoneNumber(f,
     * "0212345678") returns "0212345678".
     */
    public static String setPhoneNumber(CallPermissionFragment fragment, String phoneNumber) {
        fragment.phoneNumber = phoneNumber;
        return phoneNumber;
    }

    /**
     * Static route to callPhone, used from the error handler's anonymous class.
     */
    public static void dialPhoneNumber(CallPermissionFragment fragment) {
        fragment.callPhone();
    }

    /**
     * Cancel button of the settings dialog; it does nothing, so the dialog just closes and no call
     * is made.
     */
    public static void onPermissionDialogCancelled(DialogInterface dialogInterface, int i) {
    }

    /**
     * Runs when the settings dialog is cancelled by back or an outside tap; it also does nothing.
     */
    public static void onPermissionDialogDismissed(DialogInterface dialogInterface) {
    }
}
