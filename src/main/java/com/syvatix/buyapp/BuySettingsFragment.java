/*
 * Runs a settings screen with three notification checkboxes, the app version, an event banner and
 * rows that open web pages. onCreateView binds the views and restores the checkboxes from local
 * preferences. It then shows the version, asks the server for its settings, whose values overwrite
 * the checkboxes when they arrive, and loads the banner from a cached JSON record. Each checkbox
 * change is saved locally and only that flag is sent to the server. Banner, agreement, service and
 * delete-account taps open BuySettingsEventActivity with a title and URL, and some taps and every
 * start send an analytics hit.
 */
package com.syvatix.buyapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.Information;
import com.syvatix.buyapp.model.gson.InformationUpdateEvent;
import com.syvatix.buyapp.model.gson.Result;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.SettingsUpdateMassNotification;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import unnamed.MainScreenFragment;
import unnamed.ScreenTracker;
import unnamed.UnreadBadgeHelper;

public class BuySettingsFragment extends MainScreenFragment {
    public static String TAG = "BuySettingsFragment";
    public static String getLogTag() { return TAG; }

    public Unbinder unbinder;
    @BindView(R.id.checkBox_notification_pricedown)
    CheckBox mCheckBoxPricedown;
    @BindView(R.id.checkBox_notification_activity)
    CheckBox mCheckBoxActivity;
    @BindView(R.id.checkBox_notification_tv)
    CheckBox mCheckBoxTV;
    @BindView(R.id.textView_version)
    TextView mTextViewVersion;
    @BindView(R.id.layout_setting_new_activity)
    RelativeLayout mLayoutNewActivity;
    @BindView(R.id.view_setting_new_activity)
    View mLineNewActivity;
    @BindView(R.id.imageView_banner)
    ImageView mImageViewBanner;

    public String eventUrl = "";
    public String eventBannerUrl = "";
    /**
     * Final fields with constant initializers are constant expressions, which lets
     * updateMassNotification use them as case labels.
     */
    public final int pricedownType = 0;
    public final int activityType = 1;
    public final int tvType = 2;

    @Override
    public boolean isRootFragment() {
        return true;
    }

    @Override
    public boolean showsBottomBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_settings, container, false);
        // Binding has to come first because every load call below touches the bound views; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitleText(getString(R.string.title_settings));
        }

        // Saved local state shows at once; fetchSettings later replaces it with the server values
        // only if that call succeeds.
        loadNotificationSettings();
        displayVersion();
        fetchSettings();
        loadEventBanner();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.checkBox_notification_pricedown, R.id.layout_notification_pricedown,
            R.id.checkBox_notification_activity, R.id.layout_notification_activity,
            R.id.checkBox_notification_tv, R.id.layout_notification_tv, R.id.imageView_banner,
            R.id.layout_setting_new_activity, R.id.layout_agreement, R.id.layout_service, R.id.layout_delete_account,
            2131362399})
    public void onItemClicked(View v) {
        String category = "";

        switch (v.getId()) {
            case R.id.checkBox_notification_pricedown:
            case R.id.layout_notification_pricedown: {
                // A tap on the row does not toggle the checkbox, so it is flipped here, while a
                // tap on the checkbox has already flipped it; then all three states are saved and
                // only this type is sent.
                if (mCheckBoxPricedown != null && v != mCheckBoxPricedown) {
                    mCheckBoxPricedown.setChecked(!mCheckBoxPricedown.isChecked());
                }
                saveNotificationSettings();
                updateMassNotification(pricedownType);
                break;
            }
            case R.id.checkBox_notification_activity:
            case R.id.layout_notification_activity: {
                if (mCheckBoxActivity != null && v != mCheckBoxActivity) {
                    mCheckBoxActivity.setChecked(!mCheckBoxActivity.isChecked());
                }
                saveNotificationSettings();
                updateMassNotification(activityType);
                break;
            }
            case R.id.checkBox_notification_tv:
            case R.id.layout_notification_tv: {
                if (mCheckBoxTV != null && v != mCheckBoxTV) {
                    mCheckBoxTV.setChecked(!mCheckBoxTV.isChecked());
                }
                saveNotificationSettings();
                updateMassNotification(tvType);
                break;
            }
            case R.id.imageView_banner:
            case R.id.layout_setting_new_activity: {
                // The analytics label is set before the guard, so the tap is tracked even when no
                // page opens.
                category = (v.getId() == R.id.layout_setting_new_activity ? "setting_event" : "setting_ad_banner");

                AccountInfoRecord account = AccountProvider.getInstance().getAccountInfo();

                // Nothing opens unless loadEventBanner found an event URL and AccountProvider has
                // account info.
                if (!eventUrl.isEmpty() && (account != null)) {
                    // The server is told about the event before the page launches; its reply only
                    // refreshes the unread badge.
                    sendEventUpdate();

                    // Each value is Base64 with NO_WRAP so it has no line breaks; a versionName of
                    // 1.2 gives v3 = MS4y, and if reading the version fails v3 stays empty but the
                    // page still opens.
                    String v1 = Base64.encodeToString(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(), Base64.NO_WRAP);
                    String v2 = Base64.encodeToString(account.memberToken.getBytes(), Base64.NO_WRAP);
                    String v3 = "";
                    try {
                        v3 = Base64.encodeToString(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName.getBytes(), Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // appendQueryParameter percent-encodes each value, so Base64 characters such
                    // as +, / and = survive in the query.
                    String url = Uri.parse(eventUrl).buildUpon()
                            .appendQueryParameter("v1", v1)
                            .appendQueryParameter("v2", v2)
                            .appendQueryParameter("v3", v3)
                            .build()
                            .toString();

                    Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
                    Bundle bundle = new Bundle();
                    // These keys match the extras BuySettingsEventActivity reads in onCreate.
                    bundle.putString("eventTitle", getString(R.string.title_event));
                    bundle.putString("eventURL", url);
                    intent.putExtras(bundle);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                }
                break;
            }
            // No analytics label is set in this case, so this tap sends no hit.
            case R.id.layout_agreement: {
                Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("eventTitle", getString(R.string.title_agreement));
                bundle.putString("eventURL", "https://member.syvatix.com.tw/mobile/login/serviceregulation.aspx?n=%s&u=%s&p=%s");
                intent.putExtras(bundle);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                break;
            }
            case R.id.layout_service: {
                Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("eventTitle", getString(R.string.title_service));
                bundle.putString("eventURL", "https://member.syvatix.com.tw/mobile/login/agreement.aspx");
                intent.putExtras(bundle);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                category = "setting_service_regulation";
                break;
            }
            case R.id.layout_delete_account: {
                Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
                Bundle bundle = new Bundle();
                // A single space is not empty, so the activity's applyTitle still runs and
                // replaces the toolbar title with a blank.
                bundle.putString("eventTitle", " ");
                bundle.putString("eventURL", "https://www.syvatix.com.tw/ServiceCenter/ServiceCenterPop1.aspx");
                intent.putExtras(bundle);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                break;
            }
        }

        // isNotBlank skips the hit for taps that left category empty.
        if (StringUtils.isNotBlank(category)) {
            Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("setting")
                    .setAction("tap")
                    .setLabel(category)
                    .build());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A screen view is sent on every start, including the return from the pages opened above.
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName("/setting");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        ScreenTracker.trackScreen(getContext(), "/setting");
    }

    public final void loadNotificationSettings() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Each flag defaults to true when it was never saved, so a fresh install shows all three
        // checked.
        mCheckBoxPricedown.setChecked(sharedPreferences.getBoolean("NotificationPush_PRICEDOWN", true));
        mCheckBoxActivity.setChecked(sharedPreferences.getBoolean("NotificationPush_ACTIVITY", true));
        mCheckBoxTV.setChecked(sharedPreferences.getBoolean("NotificationPush_TV", true));
    }

    public final void loadEventBanner() {
        // This reads a different preferences file from the notification flags. Gson returns null
        // for the empty default, so with no cached record nothing changes and eventUrl stays
        // empty, which disables the banner tap.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        String stringInformation = sharedPreferences.getString("PREFERENCE_KEY_INFORMATION", "");
        Gson gson = new Gson();
        Information information = gson.fromJson(stringInformation, Information.class);

        if (information != null) {
            // Event URL
            eventUrl = information.getEventURL();

            // Banner URL
            eventBannerUrl = information.getEventBannerURL();
            if (StringUtils.isNotBlank(eventBannerUrl)) {
                // Uri.encode leaves letters, digits and the listed characters alone, so URL
                // delimiters and existing %XX escapes survive while a space becomes %20.
                Picasso.get().load(Uri.encode(eventBannerUrl, "@#&=*+-_.,:!?()/~'%")).into(mImageViewBanner);
            }
            else {
                // No banner image
                mImageViewBanner.setImageDrawable(null);
            }

            if (mLayoutNewActivity != null && mLineNewActivity != null) {
                // The new-activity row and its divider follow the banner URL, not the event URL,
                // so they hide when there is no banner image.
                mLayoutNewActivity.setVisibility((TextUtils.isEmpty(eventBannerUrl)) ? View.GONE : View.VISIBLE);
                mLineNewActivity.setVisibility((TextUtils.isEmpty(eventBannerUrl)) ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final void displayVersion() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // The format resource receives versionName and then versionCode as a string; on any
            // failure the text stays as the layout set it.
            mTextViewVersion.setText(String.format(getString(R.string.house_settings_misc_about_version), packageInfo.versionName, String.valueOf(packageInfo.versionCode)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchSettings() {
        DataProvider.getInstance().getServerAPI().getSettings().enqueue(new APIResponseHandler<com.syvatix.buyapp.model.gson.Settings>(getContext()) {
            @Override
            public void success(com.syvatix.buyapp.model.gson.Settings result) {
                try {
                    // Server values overwrite the checkboxes but are not written to preferences
                    // here; an exception while applying them is logged and the remaining boxes
                    // keep their state.
                    mCheckBoxPricedown.setChecked(result.getInstantNotification());
                    mCheckBoxActivity.setChecked(result.getActivity());
                    mCheckBoxTV.setChecked(result.getNews());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(getLogTag(), "Set data to UI failed.");
                }
            }

            @Override
            public void failure(ServerError error) {
                SyvaTixErrorHandler handler = new SyvaTixErrorHandler(BuySettingsFragment.this.getActivity(), getLogTag(), false);
                handler.handled(error);
            }
        });
    }

    public final void saveNotificationSettings() {
        // All three flags are written together from the checkbox states under the keys
        // loadNotificationSettings reads; apply commits asynchronously.
        getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("NotificationPush_PRICEDOWN", mCheckBoxPricedown.isChecked())
                .putBoolean("NotificationPush_ACTIVITY", mCheckBoxActivity.isChecked())
                .putBoolean("NotificationPush_TV", mCheckBoxTV.isChecked())
                .apply();
    }

    public final void sendEventUpdate() {
        InformationUpdateEvent informationUpdateEvent = new InformationUpdateEvent();
        // Only the event flag is set, as true, before the request is queued.
        informationUpdateEvent.setEvent(true);
        DataProvider.getInstance().getServerAPI().updateInformationEvent(informationUpdateEvent).enqueue(
            new APIResponseHandler<Result>(getContext()) {
                @Override
                public void success(Result result) {
                    UnreadBadgeHelper.refreshUnreadBadge(BuySettingsFragment.this.getContext());
                }

                @Override
                public void failure(ServerError error) {
                    SyvaTixErrorHandler handler = new SyvaTixErrorHandler(BuySettingsFragment.this.getActivity(), getLogTag(), false);
                    handler.handled(error);
                }
            }
        );
    }

    public final void updateMassNotification(int type) {
        final SettingsUpdateMassNotification settingsUpdateMassNotification = new SettingsUpdateMassNotification();

        // Only the field for the given type is set, as 1 for checked and 0 for unchecked; a TV box
        // that was just cleared sends news as 0. A type outside the three sends the object with
        // none of them set.
        switch (type) {
            case pricedownType: {
                settingsUpdateMassNotification.setInstantNotification(mCheckBoxPricedown.isChecked() ? 1 : 0);
                break;
            }
            case activityType: {
                settingsUpdateMassNotification.setActivity(mCheckBoxActivity.isChecked() ? 1 : 0);
                break;
            }
            case tvType: {
                settingsUpdateMassNotification.setNews(mCheckBoxTV.isChecked() ? 1 : 0);
                break;
            }
        }

        DataProvider.getInstance().getServerAPI().updateSettingsMassNotification(settingsUpdateMassNotification).enqueue(new APIResponseHandler<Result>(getContext()) {
            // Nothing is done on success, since the checkbox already shows the new state.
            @Override
            public void success(Result result) {
            }

            @Override
            public void failure(ServerError error) {
                new SyvaTixErrorHandler(BuySettingsFragment.this.getActivity(), getLogTag()).handled(error);
            }
        });
    }
}
