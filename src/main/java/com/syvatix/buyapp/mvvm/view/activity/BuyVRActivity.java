/*
 * Shows a listing's virtual-tour web page in a WebView under a case summary, and lets the user
 * phone the listing agent or open a reservation screen. onCreate binds the HouseDetailViewModel
 * and observes two LiveData streams: house details go to showHouseDetail, which stores them in
 * house and loads the tour page, and event pairs go to handleEvent. A call starts from a
 * confirmation dialog and passes through callAgent, which may first request CALL_PHONE with code
 * 100 and then resumes in onRequestPermissionsResult. A sensor-driven OrientationListener, enabled
 * from onResume to onPause, sets the requested orientation, and landscape hides the toolbar and
 * info panel. Handlers that read house rely on showHouseDetail having run first.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.logs.CallLogs;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import unnamed.AccountTokenSaver;
import unnamed.AdEventTracker;
import unnamed.BuyVrBinding;
import unnamed.EventLogger;
import unnamed.HouseDetailViewModel;
import unnamed.PriceFormatter;
import unnamed.ScreenTracker;

public class BuyVRActivity extends AppCompatActivity {

    private BuyVrBinding binding;

    private HouseDetailViewModel viewModel;

    /**
     * Read once from the launching intent and passed on unchanged to the reservation screen.
     */
    private boolean fromSubscribedNotification = false;
    // 感應手機水平、垂直
    private OrientationListener orientationListener;

    /**
     * Null until the view model first emits details; the call, permission and reservation handlers
     * all dereference it.
     */
    private HouseForSellDetail house;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vractivity);
        viewModel = new ViewModelProvider(this).get(HouseDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Created here but not started; onResume enables it and onPause stops it, so the sensor is
        // only read while the screen is in front.
        orientationListener = new OrientationListener(this, SensorManager.SENSOR_DELAY_NORMAL);
        if (getIntent() != null) {
            // Stays false when the extra is absent.
            fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
        }
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_bar_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 觀察 view model 變化
        viewModel.getHouseDetail().observe(this, this::showHouseDetail);
        viewModel.getEvents().observe(this, this::handleEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a device that cannot report orientation the listener is never enabled, so the
        // requested orientation is never forced.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener again in case onDestroy is reached without a matching onPause.
        orientationListener.disable();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, is treated as portrait and
        // shows the panels again.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateLayoutVisibility(false);
        } else {
            updateLayoutVisibility(true);
        }
    }

    private void updateLayoutVisibility(boolean portrait) {
        binding.infoLayout.setVisibility(portrait ? View.VISIBLE : View.GONE);
        binding.toolbar.setVisibility(portrait ? View.VISIBLE : View.GONE);
    }

    private void showHouseDetail(HouseForSellDetail data) {
        // The action bar check gates all the work, including the assignment of house that the call
        // and reservation handlers depend on.
        if (getSupportActionBar() != null) {
            house = data;
            loadVrPage(house);
            // The summary format gets four arguments: case name, address, the getRegArea value and
            // a price string built from the million-unit resource around the formatted price.
            String address = getString(
                    R.string.vr_text_case_address_and_ground,
                    data.getCaseName(),
                    data.getAddress(),
                    data.getRegArea(),
                    getString(R.string.house_detail_string_price_million_unit, PriceFormatter.format(data.getPrice())));
            binding.caseInfoText.setText(address);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 is the request code callAgent passes to requestPermissions; other codes fall
        // straight through to super.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the call is retried with the same agent phone from house, so the
                // user does not have to tap again.
                callAgent(house.getAgent().getPhone());
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial with no rationale to show means the system will no longer prompt,
                    // so the user is offered the app settings screen; if a rationale could still
                    // be shown, nothing happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !shouldShowRequestPermissionRationale(permissions[0])) {
                        new android.app.AlertDialog.Builder(this)
                                .setTitle(getString(R.string.dialog_title_need_permission))
                                .setMessage(getString(R.string.dialog_message_need_call_phone_permission))
                                .setPositiveButton(getString(R.string.dialog_set_permission), this::onSettingsClicked)
                                .setNegativeButton(getString(R.string.dialog_cancel_permission), BuyVRActivity::onPermissionCancelled)
                                .setOnCancelListener(BuyVRActivity::onPermissionDialogDismissed)
                                .show();
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    static void onPermissionCancelled(DialogInterface dialog, int which) {
        // Do nothing
    }

    static void onPermissionDialogDismissed(DialogInterface dialogInterface) {
        // Do nothing
    }

    private void onSettingsClicked(DialogInterface dialog, int which) {
        openAppSettings();
    }

    /**
     * Opens the system details page for this package so the permission can be granted by hand;
     * NEW_TASK opens it as a separate task.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void callAgent(String phoneNumber) {
        // Below API 23 permissions are granted at install, so the call goes straight out; from 23
        // up a missing CALL_PHONE grant stops here and the call resumes in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 100);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The stored phone string is dialed as-is, commas included.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadVrPage(HouseForSellDetail data) {
        // A null house or a blank tour URL leaves the WebView untouched; each new detail emission
        // reapplies the settings and reloads.
        if (data != null && StringUtils.isNotBlank(data.getIStagingUrl())) {
            // The tour page needs JavaScript and DOM storage; wide viewport with overview mode
            // scales the page to the screen width.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
            // Compatibility mode lets a secure page load some insecure sub-resources instead of
            // blocking all of them.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to an external browser.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.requestFocus();
            binding.webView.loadUrl(data.getIStagingUrl());
        }
    }

    /**
     * Only codes 10007 and 10006 are handled; null events and other codes are ignored.
     */
    private void handleEvent(Pair<Integer, Object> event) {
        if (event != null && event.first != null) {
            switch (event.first) {
                case 10007:
                    // The comma-to-extension replacement only affects the displayed message: a
                    // number such as 12345,67 is shown with the extension label in place of the
                    // comma, while onCallConfirmed dials the raw string.
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.house_detail_contact_by_phone_dialog_title_text)
                            .setMessage(getString(
                                    R.string.house_detail_contact_by_phone_dialog_message_in_vr,
                                    house.getAgent().getPhone().replace(
                                            ",",
                                            getString(R.string.house_detail_contact_by_phone_dialog_extension_number_text))))
                            .setPositiveButton(getString(R.string.house_detail_contact_by_phone_dialog_call_button_text), this::onCallConfirmed)
                            .setNegativeButton(getString(R.string.action_cancel), this::onCallCancelled)
                            .show();
                    break;
                case 10006:
                    // Passes the listing's identifying and location fields plus fixed values for
                    // message content, search mode and reservation mode, along with the
                    // notification flag taken from the launching intent.
                    Intent intent = new Intent(this, HouseReservationActivity.class);
                    intent.putExtra("HFID", house.getHFID());
                    intent.putExtra("Price", house.getPrice());
                    intent.putExtra("caseType", house.getCaseTypeShow());
                    intent.putExtra("caseName", house.getCaseName());
                    intent.putExtra("AgentName", house.getAgent().getName());
                    intent.putExtra("brand", house.getAgent().getBrand());
                    intent.putExtra("county", house.getCounty());
                    intent.putExtra("district", house.getDistrict());
                    intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
                    intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "vr");
                    intent.putExtra("SEARCH_MODE", 0);
                    intent.putExtra("RESERVATION_MODE", 1011);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Starts the call, or the permission request, first; all the logging below runs even if the
     * call is then held up by the permission prompt.
     */
    private void onCallConfirmed(DialogInterface dialogInterface, int which) {
        callAgent(house.getAgent().getPhone());

        // Record this call log
        CallLogs call = new CallLogs();
        call.setHFID(house.getHFID());
        call.setAgentNameShow(house.getAgent().getName());
        call.setAgentPhone(house.getAgent().getPhone());
        // The hit id is always zero from this screen.
        call.setHitID(0L);
        viewModel.recordCallLog(call);

        // GA event log
        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap")
                        .setLabel("search_detail_vr_call_go").build());
        EventLogger.logContactPhone(getApplicationContext(), Long.toString(house.getHFID()));

        ScreenTracker.trackCallHouse(
                getApplicationContext(),
                Long.toString(house.getHFID()),
                house.getPrice(),
                house.getCaseTypeShow());

        ScreenTracker.trackCallAgent(
                getApplicationContext(),
                Long.toString(house.getHFID()),
                house.getPrice(),
                house.getCaseName(),
                house.getCounty(),
                house.getDistrict(),
                house.getAgent().getBrand());

        // Saves the listing id, as a decimal string, through AccountTokenSaver.
        AccountTokenSaver.saveHouseId(getApplicationContext(), Long.toString(house.getHFID()));

        AdEventTracker.trackCall(
                house.getCounty(),
                house.getDistrict(),
                house.getPrice(),
                String.valueOf(house.getHFID()),
                (int) (new Date().getTime() / 1000));
    }

    /**
     * Cancelling only sends the analytics event; no call or log record is made.
     */
    private void onCallCancelled(DialogInterface dialogInterface, int which) {
        // GA event log
        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap")
                        .setLabel("search_detail_vr_call_cancel").build());
    }

    /**
     * Non-static so that it can call the activity's setRequestedOrientation from the sensor
     * callback.
     */
    private class OrientationListener extends OrientationEventListener{

        OrientationListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onOrientationChanged(int orientation) {

            // ORIENTATION_UNKNOWN arrives when the device lies roughly flat; the last requested
            // orientation is kept.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            // Readings from 0 to 359 degrees map as follows: 0, 10 or 350 give portrait; 90 gives
            // reverse landscape; 180 gives reverse portrait; 270 gives landscape. Values in the
            // gaps, such as 45 or 130, change nothing, which keeps the screen from flipping back
            // and forth near a boundary.
            if (orientation <= 340 && orientation >= 20) {
                if (orientation > 70 && orientation < 110) {//橫向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 160 && orientation < 200) {//反向直向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (orientation > 250 && orientation < 290) {//橫向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {//直向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
