/*
 * Handles the server reply to the logout request sent by MainActivity.confirmLogout. On success it
 * stores the returned anonymous token through AccountProvider (first argument 0), refreshes the
 * login row, unlocks the drawer, posts a logged-out LoginStateEvent and closes the drawer; a
 * failure does nothing.
 */
package com.syvatix.buyapp;

import android.content.Context;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLogoutResult;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoginStateEvent;

public class LogoutHandler extends APIResponseHandler<MemberLogoutResult> {
    private final MainActivity activity;

    public LogoutHandler(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(MemberLogoutResult memberLogoutResult) {
        AccountProvider.getInstance().saveAccountInfo(0, memberLogoutResult.getAnonymousToken());
        MainActivity.refreshLoginStatus(activity);
        // true maps to LOCK_MODE_UNLOCKED, which releases the LOCKED_OPEN lock that confirmLogout
        // set before sending the request.
        MainActivity.applyDrawerLock(activity, true);
        //登出後要刷新頁面
        EventBus.getDefault().post(new LoginStateEvent(false, "", false));

        activity.mDrawerLayout.closeDrawers();
    }

    @Override
    public void failure(ServerError error) {
    }
}
