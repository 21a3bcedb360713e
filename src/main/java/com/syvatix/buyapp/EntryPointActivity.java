/*
 * Runs the launch screen. onCreate resets the daily prompt flags and the last-opened date, then
 * makes sure a member token exists, logging in anonymously when none is saved, before it registers
 * the push token, reports the installed version and asks the server for the latest version. The
 * version reply either shows an update dialog or leads to proceedToNextScreen, which shows the
 * welcome pager on first launch and otherwise starts MainActivity. All persistent state lives in
 * one private preferences file: the first-launch marker, the last-opened date, and a JSON record
 * holding the latest known version and how many times the user postponed it.
 */
package com.syvatix.buyapp;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.CheckVersionEvent;
import com.syvatix.buyapp.model.gson.PushToken;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.VersionCheck;
import com.syvatix.buyapp.model.gson.member.MemberAnonymousLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberSaveVersionResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import unnamed.AppConfig;
import unnamed.DeepLinkInfo;
import unnamed.SearchFilterOptions;
import unnamed.SearchSyncTask;
import unnamed.WelcomeFragment;

public class EntryPointActivity extends AppCompatActivity {

    /**
     * Set by the Firebase token callback just before the upload. It stays null when the token
     * fetch fails.
     */
    public String pushToken;

    /**
     * Becomes true only when parseDeepLink finds a non-blank page name. Because nothing else sets
     * it back, onCreate clears it before parsing.
     */
    public boolean hasDeepLink = false;
    public DeepLinkInfo deepLink;

    /**
     * Returns an empty DeepLinkInfo when the intent or its data URI is null. Otherwise it hands
     * the URI to AppConfig.parseDeepLink and sets hasDeepLink as a side effect.
     */
    public final DeepLinkInfo parseDeepLink() {
        DeepLinkInfo deepLink = new DeepLinkInfo();
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                deepLink = AppConfig.parseDeepLink(this, data);
                if (StringUtils.isNotBlank(deepLink.getPageName())) {
                    hasDeepLink = true;
                }
            }
        }
        return deepLink;
    }

    /**
     * Sends the installed version name to the server, and the reply drives handleVersionCheck. Any
     * server error skips the whole update check and goes straight to the next screen.
     */
    public final void checkAppVersion() {
        DataProvider.getInstance()
                .getServerAPI()
                .checkVersion(getAppVersionName())
                .enqueue(new APIResponseHandler<VersionCheck>(getApplicationContext()) {
                    @Override
                    public void success(VersionCheck json) {
                        handleVersionCheck(
                                json.getLatestVersion(),
                                json.getResult(),
                                json.getMessage()
                        );
                    }

                    @Override
                    public void failure(ServerError error) {
                        proceedToNextScreen();
                    }
                });
    }

    /**
     * onCreate compares this string with the stored one. Any change of calendar day in the
     * device's default time zone therefore counts as a new day.
     */
    public final String getTodayDate() {
        // date format: dd-MM-yyyy
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Reads versionName from this package's PackageInfo. On NameNotFoundException it prints the
     * stack trace and returns the initial empty value.
     */
    public final String getAppVersionName() {
        String version = "";
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    this.getPackageName(),
                    0
            );
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * With a deep link, this builds a fresh intent whose only extras are the page name and, when
     * non-blank, the path and detail names. Otherwise it reuses the activity's own intent object,
     * so its extras (such as notification data) reach MainActivity, and the caller then changes
     * that object's target class. If getIntent returns null, the empty intent is returned.
     */
    public final Intent buildLaunchIntent() {
        Intent intent = new Intent();
        // build intent for launch action page
        if (hasDeepLink) {
            Bundle bundle = new Bundle();
            bundle.putString("DEEPLINK_PAGE_NAME", deepLink.getPageName());
            if (StringUtils.isNotBlank(deepLink.getPathName())) {
                bundle.putString("DEEPLINK_PATH_NAME", deepLink.getPathName());
            }
            if (StringUtils.isNotBlank(deepLink.getDetailName())) {
                bundle.putString("DEEPLINK_DETAIL_NAME", deepLink.getDetailName());
            }
            intent.putExtras(bundle);
        } else if (getIntent() != null) {
            intent = this.getIntent();
        }
        return intent;
    }

    /**
     * Overwrites the stored record with this version and a postpone count of 0, then continues to
     * the next screen. Every path through it therefore ends the launch check.
     */
    public final void saveLatestVersion(String latestVersion) {
        // save latest version
        SharedPreferences sharedPreferences = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        );

        CheckVersionEvent checkVersionEvent = new CheckVersionEvent();
        Gson gson = new Gson();
        checkVersionEvent.version = latestVersion;
        checkVersionEvent.count = 0;
        String json = gson.toJson(checkVersionEvent);
        sharedPreferences.edit()
                .putString("PREFERENCE_KEY_CANCEL_COUNT", json)
                .apply();

        proceedToNextScreen();
    }

    /**
     * Runs on every onResume. If Play services are missing or outdated and the user can resolve
     * it, Play services' own error dialog is shown. If the problem cannot be resolved, the launch
     * screen closes. On success it does nothing.
     */
    public final void checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(
                        this,
                        status,
                        2404
                ).show();
            } else {
                finish();
            }
        }
    }

    public final void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so nothing is
        // requested on earlier versions. onCreate calls this only on the first open of a day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissionList = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
            requestPermissions(permissionList, 300);
        }
    }

    /**
     * Example: installed 1.0, server latest 1.2, result 1, saved record {1.2, count 2}. The
     * versions differ and a record exists, and 2 is not above 3, so the dialog shows. Postponing
     * raises the count to 3 and then 4. Once it is 4 and the saved version equals 1.2, later
     * launches skip the dialog. If the server then reports 1.3, the record resets to {1.3, 0}
     * without a dialog, and reminders resume on the next launch. A result of 0 never shows the
     * dialog.
     */
    public final void handleVersionCheck(
            String latestVersion,
            int result,
            String message) {

        SharedPreferences sharedPreferences = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        );
        Gson gson = new Gson();

        // if latest version not match - install package version
        // and cancel version count was saved before
        if (!latestVersion.equals(getAppVersionName()) &&
                sharedPreferences.contains("PREFERENCE_KEY_CANCEL_COUNT")) {
            // whether version count still need dialog remind
            String json = sharedPreferences.getString(
                    "PREFERENCE_KEY_CANCEL_COUNT",
                    ""
            );
            // This branch runs only when the key exists, so fromJson reads the record written by
            // saveLatestVersion or postponeUpdate.
            CheckVersionEvent checkVersionEvent = gson.fromJson(json, CheckVersionEvent.class);

            if (checkVersionEvent.count > 3 || result == 0) {
                // check version record
                if (!checkVersionEvent.version.equals(latestVersion)) {
                    saveLatestVersion(latestVersion);
                } else {
                    // remind by dialog enough times
                    proceedToNextScreen();
                }
            } else {
                // remind by dialog
                showUpdateDialog(result, message);
            }
        } else {
            // 1. same version as the installed package
            // 2. no cancel version count saved yet
            saveLatestVersion(latestVersion);
        }
    }

    /**
     * Sends the device ID with the installed version name. Both callbacks ignore the outcome, so this
     * never affects the launch.
     */
    public final void saveDeviceVersion() {
        DataProvider.getInstance()
                .getServerAPI()
                .saveVersion(
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getAppVersionName())
                .enqueue(new APIResponseHandler<MemberSaveVersionResult>(getApplicationContext()) {
                    @Override
                    public void failure(ServerError e) {
                        // do nothing
                    }

                    @Override
                    public void success(MemberSaveVersionResult json) {
                        // do nothing
                    }
                });
    }

    /**
     * The token arrives asynchronously. registerPushToken runs on completion with the Task,
     * whether or not the fetch succeeded.
     */
    public final void fetchPushToken() {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(this::registerPushToken);
    }

    private void registerPushToken(Task<String> task) {
        // A failed token fetch is dropped here with no retry and no upload.
        if (!task.isSuccessful()) {
            return;
        }
        pushToken = task.getResult();

        // upload token to server
        PushToken pushToken = new PushToken();
        // The local variable shadows the field. this.pushToken is the token string stored just
        // above.
        pushToken.setPushToken(this.pushToken);
        DataProvider.getInstance()
                .getServerAPI()
                .pushToken(pushToken)
                .enqueue(new PushTokenHandler(this, getApplicationContext()));
    }

    /**
     * When showUpdate is 2, the dialog has no postpone button, so the store is the only way on.
     * Because the dialog is not cancelable, back presses and outside taps don't close it, and the
     * launch continues only through a button.
     */
    public final void showUpdateDialog(int showUpdate, String message) {
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setTitle(getResources().getString(R.string.update_dialog_title));

        String msg;
        if (StringUtils.isNotBlank(message)) {
            msg = message;
        } else {
            msg = getString(R.string.update_dialog_message);
        }

        updateDialog.setMessage(msg)
                .setCancelable(false)

                // positive button
                .setPositiveButton(getResources().getString(R.string.update_dialog_positive_button),
                        (dialog, which) -> openStorePage(dialog, which))

                // negative button
                ;
        if (showUpdate != 2) {
            updateDialog.setNegativeButton(getResources().getString(R.string.update_dialog_negative_button),
                    (dialog, which) -> postponeUpdate(dialog, which));
        }

        // Skips the dialog when the activity is already finishing, for example after
        // checkPlayServices closed it. Showing a dialog on a finishing activity can fail with a
        // window token error.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }

    /**
     * Opens the store page and finishes, so proceedToNextScreen is never reached on this path.
     */
    private void openStorePage(DialogInterface dialog, int which) {
        Intent playStore = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(SearchFilterOptions.playStoreUrl)
        );
        startActivity(playStore);
        this.finish();
    }

    /**
     * Reached only from a dialog that handleVersionCheck showed after confirming the saved record
     * exists, so fromJson gets that record. Each postpone moves the count one step toward the
     * count > 3 cut-off.
     */
    private void postponeUpdate(DialogInterface dialog, int which) {
        SharedPreferences sharedPreferences = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        );
        // save cancel count
        Gson gson = new Gson();
        String jsonCount = sharedPreferences.getString("PREFERENCE_KEY_CANCEL_COUNT", "");
        CheckVersionEvent event = gson.fromJson(jsonCount, CheckVersionEvent.class);
        event.count++;
        jsonCount = gson.toJson(event);
        sharedPreferences.edit()
                .putString("PREFERENCE_KEY_CANCEL_COUNT", jsonCount)
                .apply();
        dialog.dismiss();
        proceedToNextScreen();
    }

    /**
     * First launch is detected by an absent or empty marker. The marker is written before the
     * welcome pager is added, so the pager appears only once. Later launches start MainActivity
     * with buildLaunchIntent and fade between screens.
     */
    public void proceedToNextScreen() {

        SharedPreferences sharedPreferences = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        );
        if (!sharedPreferences.contains("PREFERENCE_KEY_FIRST_LAUNCH") ||
                sharedPreferences.getString("PREFERENCE_KEY_FIRST_LAUNCH", "").isEmpty()
        ) {
            // first launch
            // show intro welcome pager
            sharedPreferences.edit()
                    .putString(
                            "PREFERENCE_KEY_FIRST_LAUNCH",
                            "PREFERENCE_KEY_FIRST_LAUNCH"
                    )
                    .apply();
            Fragment fragment = new WelcomeFragment();
            // The welcome fragment receives the launch intent's extras as its arguments, passing
            // on whatever data started the app.
            fragment.setArguments(getIntent().getExtras());
            // This can run from a network callback after the activity's state has been saved. A
            // plain commit would throw IllegalStateException then, while commitAllowingStateLoss
            // does not.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();
        } else {
            // onCreate writes this date key before starting any request, and apply updates the
            // in-memory preferences at once. So when this runs from those requests' callbacks, the
            // key is already present.
            if (!sharedPreferences.contains("PREFERENCE_KEY_APP_OPENED_LATEST_DATE")) {
                if (hasDeepLink) {
                    Intent intent = buildLaunchIntent();
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    this.finish();
                    // set animation to make smoother transition
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            } else {
                // start mainActivity
                Intent intent = buildLaunchIntent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                this.finish();
                // set animation to make smoother transition
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_point);

        // check whether is opening first time in current date
        SharedPreferences sharedPreferences = getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX",
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored date must be read before the put below overwrites it with today. Otherwise
        // every open would look like a repeat open on the same day.
        if (!sharedPreferences.contains("PREFERENCE_KEY_APP_OPENED_LATEST_DATE") ||
                !getTodayDate().equals(
                        sharedPreferences.getString("PREFERENCE_KEY_APP_OPENED_LATEST_DATE", "")
                )) {
            // These four subscription prompts are re-enabled once per calendar day.
            editor.putBoolean("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_HOUSE_DETAIL", true)
                    .putBoolean("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_DISCOUNT_DETAIL", true)
                    .putBoolean("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_SEARCH_CRITERIA", true)
                    .putBoolean("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_COMMUNITY_DETAIL", true);

            requestNotificationPermission();
        }
        // store latest record for daily first launch open app
        editor.putString("PREFERENCE_KEY_APP_OPENED_LATEST_DATE", getTodayDate())
                .apply();


        // A non-blank member token skips the anonymous login. Otherwise the three calls run only
        // after that login succeeds. On failure none of them runs, and the next screen opens
        // directly.
        if (AccountProvider.getInstance().getAccountInfo() != null &&
                StringUtils.isNotBlank(AccountProvider.getInstance().getAccountInfo().memberToken)) {
            fetchPushToken();

            saveDeviceVersion();

            checkAppVersion();
        } else {
            // Anonymous login
            DataProvider.getInstance()
                    .getServerAPI()
                    .anonymousLoginMember(
                            "17",
                            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                    )
                    .enqueue(new APIResponseHandler<MemberAnonymousLoginResult>(getApplicationContext()) {
                        @Override
                        public void failure(ServerError error) {
                            proceedToNextScreen();
                        }

                        @Override
                        public void success(MemberAnonymousLoginResult json) {
                            AccountProvider.getInstance().saveAccountInfo(
                                    0,
                                    json.getAnonymousToken()
                            );

                            fetchPushToken();

                            saveDeviceVersion();

                            checkAppVersion();
                        }
                    });
        }

        // parseDeepLink only ever sets hasDeepLink to true, so it is cleared before parsing.
        this.hasDeepLink = false;
        this.deepLink = parseDeepLink();

        new SearchSyncTask(getApplicationContext()).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Play services are checked again on every resume, including the return from their error
        // dialog.
        checkPlayServices();
    }

}
