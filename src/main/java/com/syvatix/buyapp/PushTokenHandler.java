/*
 * Handles the reply to the push-token upload that EntryPointActivity starts. Success and failure
 * both do nothing, so the upload never affects the launch.
 */
package com.syvatix.buyapp;

import android.content.Context;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.gson.Result;
import com.syvatix.buyapp.model.gson.ServerError;

public class PushTokenHandler extends APIResponseHandler<Result> {
    private final EntryPointActivity activity;

    public PushTokenHandler(EntryPointActivity act, Context context) {
        super(context);
        activity = act;
    }


    @Override
    public void success(Result json) {
        // do nothing
    }

    @Override
    public void failure(ServerError error) {
        // do nothing
    }
}
