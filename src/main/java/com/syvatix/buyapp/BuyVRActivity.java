/*
 * Shows a house's VR walkthrough page in a WebView, with a header of name, address and area, and
 * price, and a footer of agent details, and lets the user phone the agent. onCreate binds the
 * views and reads the serialized house detail from the intent. bindHouseDetail fills the header
 * and footer, and setupWebView loads the page; these two methods also copy the house ID, price,
 * case type and agent name and phone into fields that the call dialog later sends to the server
 * call log and the trackers. Calling runs from the dialog to callAgentPhone, through the runtime
 * permission request, to onRequestPermissionsResult, which retries the call once permission is
 * granted. An orientation listener, enabled between onResume and onPause, rotates the screen by
 * device tilt, and landscape hides the header and footer.
 */
package com.syvatix.buyapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.buy.houses.Agent;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.logs.CallLogs;

import org.apache.commons.lang3.StringUtils;

import unnamed.CallLogsCallback;
import unnamed.HouseCallLogger;
import unnamed.HouseCallPriceTracker;
import unnamed.HouseCallTracker;
import unnamed.ImageLoader;
import unnamed.PriceFormatter;

public class BuyVRActivity extends AppCompatActivity {

    /**
     * Tag used by the log lines in the permission flow.
     */
    public static String TAG = BuyVRActivity.class.getSimpleName();

    /**
     * Header container, shown and hidden together with the footer by setControlsVisible.
     */
    @BindView(R.id.toolbar_vr)
    public View mTopLayout;

    @BindView(R.id.img_vr_title_close)
    public ImageView closeBtn;
    @BindView(R.id.txt_vr_title)
    public TextView mTitle;
    @BindView(R.id.txt_vr_subtitle)
    public TextView mSubTitle;
    @BindView(R.id.txt_vr_price)
    public TextView mPrice;
    @BindView(R.id.txt_vr_bottom_agent_name)
    public TextView mAgentName;
    @BindView(R.id.layout_vr_bottom_approve)
    public RelativeLayout mLayoutApprove;
    @BindView(R.id.txt_vr_bottom_agent_brand)
    public TextView mAgentBrand;
    @BindView(R.id.txt_vr_bottom_agent_shop)
    public TextView mAgentShop;
    @BindView(R.id.image_vr_bottom_agent_cover)
    public ImageView mAgentCover;

    @BindView(R.id.web_vr)
    public WebView mWebView;

    @BindView(R.id.bottom_vr)
    public View mBottomLayout;

    /**
     * Created at the end of onCreate; onResume, onPause and onDestroy all assume it already
     * exists.
     */
    public ScreenOrientationListener orientationListener;

    /**
     * Filled from the house detail by bindHouseDetail and read later by the call dialog, the call
     * log and the trackers. If the detail has no agent, the agent fields keep these initial
     * values.
     */
    public String agentPhone = "";
    public String agentName = "";
    public long houseId = 0;
    public double price = 0;
    public String caseType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vr);
        // Binding must come before bindHouseDetail and setupWebView, because both write to the
        // bound views.
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Placeholder used when the intent carries no extras. With extras it is replaced by the
        // "houseDetail" extra, which is null when that key is missing, and both helpers below
        // return early on null.
        HouseForSellDetail houseForSellDetail = new HouseForSellDetail();

        Intent i = getIntent();
        if (i != null && i.getExtras() != null) {
            houseForSellDetail = (HouseForSellDetail) i.getSerializableExtra("houseDetail");
        }

        bindHouseDetail(houseForSellDetail);
        setupWebView(houseForSellDetail);
        // Samples at the normal sensor delay. The listener is not enabled here but in onResume.
        orientationListener = new ScreenOrientationListener(BuyVRActivity.this, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orientationListener.disable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a device that cannot detect orientation the listener stays disabled, so the screen
        // keeps the orientation last requested.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        orientationListener.disable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape gives the VR page the full screen by hiding both bars; any other orientation
        // value shows them again.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start records one screen view under the VR detail path on the app tracker.
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName("/search/detail/vr");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Fills the header and agent footer from houseDetail and copies the values the call flow needs
     * into fields. The subtitle format receives the address and the registered area as a double,
     * and the price goes through PriceFormatter before it is placed in the million-unit string.
     * Footer views are set only for non-blank agent values, so a blank value leaves the view as
     * the layout defines it.
     */
    public final void bindHouseDetail(HouseForSellDetail houseDetail) {
        if (houseDetail == null) {
            return;
        }

        // 預先填值 (title, subtitle, price)
        mTitle.setText(houseDetail.getCaseName());

        String address = houseDetail.getAddress();
        double ground = houseDetail.getRegArea();
        String subtitle = String.format(
                getResources().getString(R.string.vr_text_case_address_and_ground)
                , address, ground);
        mSubTitle.setText(subtitle);

        String price = String.format(getResources().getString(R.string.house_detail_string_price_million_unit)
                , PriceFormatter.format(houseDetail.getPrice()));

        mPrice.setText(price);

        // 預先填值 (ga)
        houseId = houseDetail.getHFID();
        this.price = houseDetail.getPrice();
        caseType = houseDetail.getCaseTypeShow();

        // 填值 (仲介)
        if (houseDetail.getAgent() != null) {
            Agent agent = houseDetail.getAgent();

            // 要用到的 GA 資訊
            this.agentName = agent.getName();
            this.agentPhone = agent.getPhone();

            // 填值 (仲介)
            if (StringUtils.isNotBlank(agent.getAssistantLicenseNo())) {
                mLayoutApprove.setVisibility(View.VISIBLE);
            }

            // 仲介姓名
            StringBuilder agentNameBuilder = new StringBuilder();
            if (StringUtils.isNotBlank(agent.getName())) {
                agentNameBuilder.append(agent.getName());
            }
            if (StringUtils.isNotBlank(agent.getAppellation())) {
                agentNameBuilder.append(" ").append(agent.getAppellation());
            }
            if (StringUtils.isNotBlank(agentNameBuilder.toString())) {
                mAgentName.setText(agentNameBuilder.toString());
            }

            // 仲介品牌
            if (StringUtils.isNotBlank(agent.getBrand())) {
                mAgentBrand.setText(agent.getBrand());
            }

            // 仲介分公司
            if (StringUtils.isNotBlank(agent.getShop())) {
                mAgentShop.setText(agent.getShop());
            }

            // 仲介封面照片
            if (StringUtils.isNotBlank(agent.getPhoto())) {
                ImageLoader.getInstance().load(agent.getPhoto()).into(mAgentCover);
            }
        }
    }

    /**
     * Does nothing without a non-blank VR URL, which leaves the WebView empty. JavaScript and DOM
     * storage are on for the page's scripts, and overview mode with a wide viewport fits the page
     * width to the screen.
     */
    public final void setupWebView(HouseForSellDetail houseDetail) {
        if (houseDetail != null && StringUtils.isNotBlank(houseDetail.getIStagingUrl())) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setSupportZoom(true);

            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadsImagesAutomatically(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 the WebView blocks mixed content by default; compatibility mode lets
                // the page load some insecure subresources.
                mWebView.getSettings().setMixedContentMode(mWebView.getSettings().MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app; the chrome client handles page dialogs and progress.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.requestFocus();

            mWebView.loadUrl(houseDetail.getIStagingUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden right after the activity starts finishing, so the exit
        // slides out to the right; close() also exits through here.
        super.onBackPressed();

        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @OnClick(R.id.img_vr_title_close)
    public void close(View view) {
        // The cancel event is sent before leaving, while the activity is still running.
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap")
                .setLabel("search_detail_vr_cancel").build());

        onBackPressed();
    }

    /**
     * Tapping the agent area only logs the event and opens the confirmation dialog; no call starts
     * until the user confirms.
     */
    @OnClick(R.id.layout_vr_bottom_agent_button)
    public void phoneCall(View view) {
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap")
                .setLabel("search_detail_vr_call").build());

        showCallConfirmDialog();
    }

    /**
     * The message shows agentPhone with each comma replaced by the extension-number label, so
     * "N,E" is displayed as N, the label, then E, while the dialed number keeps the comma.
     * Confirming sends the call log, starts the call flow, then records the event in the app
     * tracker and in the three call trackers, keyed by the house ID as a string. Cancelling only
     * sends the cancel event.
     */
    public final void showCallConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.house_detail_contact_by_phone_dialog_title_text)
                .setMessage(
                        String.format(
                                getString(R.string.house_detail_contact_by_phone_dialog_message_in_vr),
                                this.agentPhone.replace(
                                        ",",
                                        getString(R.string.house_detail_contact_by_phone_dialog_extension_number_text)
                                )
                        )
                )
                .setPositiveButton(
                        R.string.house_detail_contact_by_phone_dialog_call_button_text,
                        (dialog, which) -> {
                            // Send CallLogs to server.
                            CallLogs callLogs = new CallLogs();
                            callLogs.setHFID(this.houseId);
                            callLogs.setAgentNameShow(this.agentName);
                            callLogs.setAgentPhone(this.agentPhone);
                            // Hit ID is fixed at zero for calls made from this screen.
                            callLogs.setHitID(0L);

                            // enqueue returns at once, so the call below starts without waiting
                            // for the server reply.
                            DataProvider.getInstance().getServerAPI().sendCallLogs(callLogs)
                                    .enqueue(new CallLogsCallback(this, getApplicationContext()));

                            // Call agent phone.
                            callAgentPhone();

                            // Send GA action.
                            MainApplication application = (MainApplication) getApplication();
                            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction(
                                    "tap")
                                    .setLabel("search_detail_vr_call_go").build());

                            HouseCallTracker.onCall(getApplicationContext(), Long.toString(this.houseId));
                            HouseCallPriceTracker.onCall(getApplicationContext(), Long.toString(this.houseId), this.price, this.caseType);

                            HouseCallLogger.onCall(getApplicationContext(), Long.toString(this.houseId));
                        }
                )
                .setNegativeButton(
                        R.string.house_detail_contact_by_phone_dialog_cancel_button_text,
                        (dialog, which) -> {
                            // Send GA action.
                            MainApplication application = (MainApplication) getApplication();
                            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction(
                                    "tap")
                                    .setLabel("search_detail_vr_call_cancel").build());
                        }
                );

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Request code 100 must match the case in onRequestPermissionsResult, which calls this method
     * again once permission is granted. On API 23 or later without the permission, the call waits
     * until the user answers the system prompt. The tel: URI is built from the raw agentPhone.
     */
    public final void callAgentPhone() {
        // Check phone call permission and call.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request call phone permission to user.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
        } else {
            // System version under 23 doesn't need to ask permission. Or already have call phone permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + this.agentPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String permissions[], @NonNull int[] grantResults) {

        // An empty grantResults, as when the request is interrupted, matches neither branch, so
        // nothing happens.
        switch (requestCode) {
            case 100: {
                // Call phone permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Call phone permission granted.");
                    callAgentPhone();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // After a denial, a false rationale means the system will no longer show
                        // the prompt, so the only way left is the app's settings page, offered by
                        // the dialog below. When it is true, the user can be asked again on the
                        // next tap.
                        boolean showRequestPermissionRationale = shouldShowRequestPermissionRationale(permissions[0]);
                        if (!showRequestPermissionRationale)  {
                            Log.d(TAG, "Call phone permission denied. (Do not remind again.)");

                            final String settings = getString(R.string.dialog_set_permission);
                            String message = getString(R.string.dialog_message_need_call_phone_permission);
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.dialog_title_need_permission))
                                    .setMessage(message)
                                    .setPositiveButton(settings,
                                            (dialog, which) -> openAppSettings())
                                    .setNegativeButton(getString(R.string.dialog_cancel_permission), (dialog, which) -> {
                                        // do nothing
                                    })
                                    .setOnCancelListener(dialog -> { }).show();
                        }
                        else {
                            Log.d(TAG, "Call phone permission denied.");
                        }
                    }
                }
                break;
            }
        }

        // Passed on for every request code, including codes other than 100.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the system details page for this app's package, where the call permission can be
     * turned on. The new-task flag starts it in its own task.
     */
    public final void openAppSettings() {
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myAppSettings);
    }

    /**
     * true shows both bars and false hides them. The null check skips the change when the views
     * are not bound.
     */
    public final void setControlsVisible(boolean hasFling) {
        if (mBottomLayout != null && mTopLayout != null) {
            mBottomLayout.setVisibility(hasFling ? View.VISIBLE : View.GONE);
            mTopLayout.setVisibility(hasFling ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Turns device tilt into a requested screen orientation, overriding automatic rotation.
     * Degrees are split into four windows of about 40 degrees around 0, 90, 180 and 270, with open
     * bounds. A reading between windows changes nothing, so the current orientation holds until
     * the device clearly enters another window. For example, 15 or 345 requests portrait, 90
     * requests reverse landscape, and 45 or 20 requests nothing.
     */
    public class ScreenOrientationListener extends OrientationEventListener {

        public ScreenOrientationListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onOrientationChanged(int orientation) {
            // This value is reported when the device lies close to flat and no direction can be
            // read.
            if (orientation == ORIENTATION_UNKNOWN) return;

            if (orientation > 340 || orientation < 20) {
                // portrait
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation > 70 && orientation < 110) {
                // top right
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation > 160 && orientation < 200) {
                // top down
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (orientation > 250 && orientation < 290) {
                // top left
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
