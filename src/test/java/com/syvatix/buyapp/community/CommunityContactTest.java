/*
 * Checks the two ways a community detail screen contacts its agent. Tapping the call icon asks for
 * CALL_PHONE with request code 100, and once that request is answered as granted, an ACTION_CALL
 * intent for the agent's number is started. Tapping the contact layout opens
 * HouseReservationActivity, where a sell message is filled in and sent. Both tests open the detail
 * of CommunitySupport.FOREST after the shared setup.
 */
package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.material.textfield.TextInputLayout;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseReservationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Calling the community's agent, or leaving a buy or sell message about it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityContactTest {

    @Before
    public void setUp() {
        CommunitySupport.start();
    }

    /** Without the call permission the app asks for it, and calls the agent once it is granted. */
    @Test
    public void callAsksForThePermissionThenCallsTheAgent() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        a.binding.callIcon.performClick();
        CommunitySupport.idle();
        // Robolectric shows no permission dialog, so the test reads the recorded request and
        // answers it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // The permission is granted on the application before the result is delivered by hand, so
        // the permission state matches the PERMISSION_GRANTED result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0911000111", call.getDataString());
    }

    @Test
    public void sellMessageIsSentForTheCommunity() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        a.binding.contactLayout.performClick();
        HouseReservationActivity message = CommunitySupport.follow(a, HouseReservationActivity.class);
        CommunitySupport.idle();

        // The sell option is chosen before the name and phone fields are filled.
        message.findViewById(R.id.button_sell_house).performClick();
        ((TextInputLayout) message.findViewById(R.id.layout_input_name)).getEditText().setText("王小明");
        ((TextInputLayout) message.findViewById(R.id.layout_input_phone)).getEditText().setText("0922333444");
        // The agreement box is ticked, and the looper is idled so its click has run before send is
        // tapped.
        message.findViewById(R.id.imageView_agree).performClick();
        CommunitySupport.idle();
        message.findViewById(R.id.textView_send).performClick();

        // Sending calls the test server, so the test waits up to 15 seconds for the screen to
        // finish before it reads the toast.
        TestServer.await(message::isFinishing);
        assertEquals("留言已送出", ShadowToast.getTextOfLatestToast());
    }
}
