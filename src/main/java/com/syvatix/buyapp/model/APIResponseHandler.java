/*
 * Wraps Retrofit callbacks so subclasses get success with the parsed body, or failure with a
 * ServerError that is null when none could be read. For an unsuccessful response, the error body
 * goes to a SyvaTixErrorHandler whose overrides repair the session. An expired token leads to
 * holdLogin or fetchAnonymousToken, and a missing or empty token leads to fetchAnonymousToken.
 * Each path saves the new token through AccountProvider, then re-enqueues a clone of the original
 * call on this same handler, so the retry comes back through onResponse.
 */
package com.syvatix.buyapp.model;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberAnonymousLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.LoginStateEvent;

public abstract class APIResponseHandler<T> implements Callback<T> {
    private static final String TAG = "APIResponseHandler";
    private Context context;
    private int responseId;

    public APIResponseHandler(Context context) {
        this.context = context;
    }

    /**
     * Logs in anonymously with this device's ID, stores the returned token as type 0 with null
     * profile fields, and retries call. The login callback is itself an APIResponseHandler, so its
     * own error responses go through the same handling in onResponse.
     */
    private void fetchAnonymousToken(Call<T> call) {
        String PLATFORM_ANDROID = "17";
        String deviceId = getDeviceId();
        Call<MemberAnonymousLoginResult> anonymousLoginMember =
                DataProvider.getInstance().getServerAPI().anonymousLoginMember(PLATFORM_ANDROID, deviceId);
        anonymousLoginMember.enqueue(new APIResponseHandler<MemberAnonymousLoginResult>(context) {
            @Override
            public void failure(ServerError serverError) {
                new SyvaTixErrorHandler(context, null, true);
            }

            @Override
            public void success(MemberAnonymousLoginResult object) {
                // Token type 0: anonymous
                AccountProvider.getInstance().saveAccountInfo(0, object.getAnonymousToken());
                EventBus.getDefault().post(new LoginStateEvent(false, "", false));
                // A Retrofit Call runs only once, so the retry enqueues a clone; passing this
                // handler sends the retried result to the original subclass's success or failure.
                call.clone().enqueue(APIResponseHandler.this);
            }
        });
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        // Stays empty when no Context was given, so the login request then carries an empty device
        // ID.
        String deviceId = "";
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String ANDROID_ID = Settings.Secure.ANDROID_ID;
            deviceId = Settings.Secure.getString(contentResolver, ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Renews a member session for this device. On failure the account falls back to type 0 with an
     * empty token and an anonymous token is fetched. On success the new member token is saved
     * together with the profile fields already stored.
     */
    private void holdLogin(Call<T> call) {

        String PLATFORM_ANDROID = "17";
        String deviceId = getDeviceId();
        Call<MemberLoginResult> holdLogin =
                DataProvider.getInstance().getServerAPI().holdLogin(PLATFORM_ANDROID, deviceId);
        holdLogin.enqueue(new APIResponseHandler<MemberLoginResult>(context) {
            @Override
            public void failure(ServerError serverError) {
                AccountProvider accountInfo = AccountProvider.getInstance();
                accountInfo.saveAccountInfo(0, "");
                fetchAnonymousToken(call);
            }

            @Override
            public void success(MemberLoginResult object) {
                AccountInfoRecord accountInfoRecord = AccountProvider.getInstance().getAccountInfo();
                // With no stored record nothing is saved, but the call is still retried below.
                if (accountInfoRecord != null) {
                    String firstName = accountInfoRecord.firstName;
                    String lastName = accountInfoRecord.lastName;
                    String eMail = accountInfoRecord.eMail;
                    String mobile = accountInfoRecord.mobile;
                    String photoUrl = accountInfoRecord.photoUrl;
                    AccountProvider accountInfo = AccountProvider.getInstance();
                    // Token type 1: member
                    accountInfo.saveAccountInfo(1, object.getMemberToken(), firstName, lastName,
                            mobile, eMail, photoUrl, accountInfoRecord.gender);
                }
                call.clone().enqueue(APIResponseHandler.this);
            }
        });
    }

    public int getResponseId() {
        return responseId;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A transport failure, such as a timeout or no network, reaches subclasses as a null
        // ServerError.
        failure(null);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            ServerError error = null;
            try {
                // The body is read into a string for Gson; Gson throws on malformed JSON, which
                // the second catch absorbs, leaving error null.
                String errorInfo = response.errorBody() != null ? response.errorBody().string() : "";
                error = new Gson().fromJson(errorInfo, ServerError.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                Log.e(TAG, "Server response is incorrect");
                ex.printStackTrace();
            }

            if (error != null) {

                // showToast is false, so error kinds without an override here show no toast.
                // handled returns false when the code is missing or cannot be parsed, and only in
                // that case does the generic fatal-error toast below appear.
                if (!new SyvaTixErrorHandler(context, TAG, false) {
                    @Override
                    public void onMemberTokenExpired(String code, String message, String description) {
                        AccountInfoRecord accountInfoRecord = AccountProvider.getInstance().getAccountInfo();
                        // Type 1 is a member token, renewed through holdLogin; any other stored
                        // type, or no record at all, gets a fresh anonymous token.
                        if ((accountInfoRecord != null) && (accountInfoRecord.tokenType == 1)) {
                            holdLogin(call);
                        } else {
                            fetchAnonymousToken(call);
                        }
                    }

                    @Override
                    public void onMemberTokenIsEmpty(String code, String message, String description) {
                        fetchAnonymousToken(call);
                    }

                    @Override
                    public void onParameterIsMissing(String code, String message, String description) {
                        AccountInfoRecord accountInfoRecord = AccountProvider.getInstance().getAccountInfo();
                        // Reacts only when no token is stored; if a token exists, nothing is
                        // retried and only the failure call below reports the error.
                        if ((accountInfoRecord == null) || (StringUtils.isBlank(accountInfoRecord.memberToken))) {
                            fetchAnonymousToken(call);
                        }
                    }

                }.handled(error)) {
                    if (error.getError() != null) {
                        // For example, an unparseable code "AX" yields the suffix " SCAX".
                        String errorCode = " SC" + error.getError().getCode();
                        Toast.makeText(context,
                                context.getResources().getText(R.string.error_message_fatal_error) + errorCode,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Runs even when a token refresh and retry were started above, so a caller may get
            // failure and later success for one request. An error body that is empty or not JSON
            // gives a null error.
            failure(error);
        }
    }

    public abstract void failure(ServerError error);

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public abstract void success(T object);
}
