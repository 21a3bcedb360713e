/*
 * Turns a ServerError into one callback chosen by its error code, showing a long toast with the
 * server's message when toasts are on and a Context is present. Subclasses override callbacks to
 * react to particular errors, and each default callback ends by calling onErrorHandled. handled
 * reports whether a callback ran: a null ServerError counts as a timeout and is handled, while a
 * missing inner error or an unparseable code is not.
 */
package com.syvatix.buyapp.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.ServerError_;

public class SyvaTixErrorHandler {
    private static final String TAG = "SyvaTixErrorHandler";

    private Context context;
    private String tag;
    /**
     * False suppresses every toast from this handler while the callbacks still run.
     */
    private boolean showToast;

    /**
     * Defaults the log tag to the class name and turns toasts on.
     */
    public SyvaTixErrorHandler(Context context) {
        this(context, SyvaTixErrorHandler.class.getSimpleName());
    }

    public SyvaTixErrorHandler(Context context, String tag) {
        this(context, tag, true);
    }

    public SyvaTixErrorHandler(Context context, String tag, boolean showToast) {
        this.context = context;
        this.tag = tag;
        this.showToast = showToast;
    }

    /**
     * Drops the first character of the code and parses the rest: "A006" gives 6 and calls
     * onMemberTokenExpired, "A6" does the same, and "A042" reaches onUnknownError. Each parsed
     * code runs exactly one callback and returns true.
     */
    private boolean execute(ServerError_ serverError) {
        boolean executed = false;
        String errorCode = serverError.getCode();
        String message = serverError.getMessage();
        String description = serverError.getDescription();

        if (errorCode == null) {
            return executed;
        }

        // -1 marks a failed parse, so an empty code, a one-character code, or one whose tail is
        // not a number, such as "AX", returns false with no callback; a tail of -1 itself, as in
        // "A-1", is treated the same way.
        int code = -1;
        try {
            code = Integer.parseInt(errorCode.substring(1));
        } catch (Exception e) {
            Log.e(tag, "Error code of server response is incorrect.");
        }

        if (code != -1) {
            if (code == parse("001")) {
                onParameterIsMissing(errorCode, message, description);
                executed = true;
            } else if (code == parse("002")) {
                onParameterIsEmpty(errorCode, message, description);
                executed = true;
            } else if (code == parse("003")) {
                onParameterSizeIsOverLimit(errorCode, message, description);
                executed = true;
            } else if (code == parse("004")) {
                onMemberTokenIsEmpty(errorCode, message, description);
                executed = true;
            } else if (code == parse("005")) {
                onOSTypeIsIncorrect(errorCode, message, description);
                executed = true;
            } else if (code == parse("006")) {
                onMemberTokenExpired(errorCode, message, description);
                executed = true;
            } else if (code == parse("007")) {
                onParameterIsIncorrect(errorCode, message, description);
                executed = true;
            } else if (code == parse("008")) {
                onParameterTypeIsIncorrect(errorCode, message, description);
                executed = true;
            } else if (code == parse("009")) {
                onCoordinatesIsIncorrect(errorCode, message, description);
                executed = true;
            } else if (code == parse("010")) {
                onLoginIsRequired(errorCode, message, description);
                executed = true;
            } else {
                onUnknownError(errorCode, message, description);
                executed = true;
            }
        }

        return executed;
    }

    /**
     * Compares against the decimal value, so leading zeros in the table entries make no
     * difference.
     */
    private int parse(String s) {
        return Integer.parseInt(s);
    }

    private void showToast(String message) {
        if ((showToast == true) && (context != null)) {
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context,
                        context.getString(R.string.error_message_no_error_message),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The server's message with its code; a missing message gets the generic text alone. */
    private void showToast(String message, String errorCode) {
        showToast(message == null ? null : message + " E" + errorCode);
    }

    /**
     * Logs and dispatches only when the inner error object exists; a ServerError without one
     * returns false and no callback runs.
     */
    public boolean handled(ServerError serverError) {
        boolean executed = false;
        if (serverError != null) {
            ServerError_ error = serverError.getError();
            if (error != null) {
                Log.e(TAG, "CHECK POINT : Has proper error object");
                executed = execute(error);
            }
        } else {
            onTimeOut();

            executed = true;
        }

        return executed;
    }

    public void onCoordinatesIsIncorrect(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    // Hook for subclasses, called after each error callback
    public void onErrorHandled() {

    }

    public void onLoginIsRequired(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    /**
     * APIResponseHandler overrides this, onMemberTokenIsEmpty and onParameterIsMissing to refresh
     * the session instead, and those overrides do not call onErrorHandled.
     */
    public void onMemberTokenExpired(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onMemberTokenIsEmpty(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onOSTypeIsIncorrect(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onParameterIsEmpty(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onParameterIsIncorrect(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onParameterIsMissing(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onParameterSizeIsOverLimit(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    public void onParameterTypeIsIncorrect(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }

    /**
     * Shows the timeout text because there is no server message here; nothing appears without a
     * Context or with toasts off.
     */
    public void onTimeOut() {
        if (context != null) {
            showToast(context.getString(R.string.error_message_timeout));
        }
        onErrorHandled();
    }

    /**
     * Also reached for any parsed code outside 1 to 10, including 0 and negative values other than
     * -1.
     */
    public void onUnknownError(String errorCode, String message, String description) {
        showToast(message, errorCode);
        onErrorHandled();
    }
}
