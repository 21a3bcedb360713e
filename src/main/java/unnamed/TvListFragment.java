/*
 * Shows the TV programme list screen by wiring a TvListViewModel into a data-bound layout and
 * reacting to its events. onCreate registers with EventBus and obtains the view model,
 * onCreateView inflates the binding, and onActivityCreated binds them, starts the loads and
 * observes subscription results and UI events, so these steps must run in that order. Tapping a
 * programme opens BuyTVActivity with request code 207, and the subscription state it returns is
 * pushed back into the view model. Subscribing while logged out remembers the programme and offers
 * login, and a later login event reloads subscriptions with it. A push payload in the arguments
 * opens the player once on resume and is then cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.BuyTVActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.Information;
import com.syvatix.buyapp.model.gson.tv.TVProgramme;
import com.syvatix.buyapp.model.gson.tv.TVResult;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TvListFragment extends MainScreenFragment {

    /**
     * Created in onCreate and scoped to this fragment; every later callback uses it.
     */
    public TvListViewModel viewModel;

    /**
     * Set in onCreateView; onActivityCreated relies on it already being non-null.
     */
    public TvProgrammeBinding binding;

    /**
     * Programme tapped while logged out, kept so that a later login event can pass its name to
     * loadSubscriptions; it stays null until such a tap.
     */
    public TVProgramme selectedProgramme;

    /**
     * The raw push payload string is parsed as JSON into FcmPayload in onResume; a null or blank
     * value means no programme is opened.
     */
    public static TvListFragment newInstance(String fcmData) {
        TvListFragment fragment = new TvListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PARAMETER_FCM_DATA", fcmData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both overrides return true, so the host shows the toolbar and bottom navigation for this
     * screen.
     */
    @Override
    public boolean showsToolbar() {
        return true;
    }

    @Override
    public boolean showsBottomNav() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setViewModel(viewModel);
        // Using the view lifecycle means LiveData bound in the layout stops updating once the view
        // is destroyed, even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Called with null here, whereas onLoginStateChanged passes the name of a programme that
        // was chosen before login.
        viewModel.loadSubscriptions(null);
        viewModel.queryProgrammes();
        viewModel.querySubscribedProgrammes();

        // 訂閱/取消訂閱
        viewModel.getSubscriptionResult().observe(getViewLifecycleOwner(), this::showSubscriptionResult);
        // UI事件
        viewModel.getEvent().observe(getViewLifecycleOwner(), this::handleTvEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Request code 207 comes from openTvPlayer; 1001 from
        // onLoginClicked falls to default and is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 207:
                    if (data != null) {
                        // 取得已訂閱節目
                        String subscribedProgramme = data.getStringExtra("BUNDLE_PARAMETER_TV_SUBSCRIBED_PROGRAMME");
                        // 取得訂閱狀態
                        boolean subscribed = data.getBooleanExtra("BUNDLE_PARAMETER_TV_SUBSCRIBED_STATE", false);
                        // Applies the programme and its new state as returned by the player; when
                        // the flag is missing it counts as not subscribed.
                        viewModel.updateSubscription(subscribedProgramme, subscribed);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 註冊事件
        EventBus.getDefault().register(this);

        // ViewModelProvider scoped to this fragment hands back the same TvListViewModel across
        // configuration changes, so loaded data survives rotation.
        viewModel = new ViewModelProvider(this).get(TvListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_tv_programme, container, false);

        // Runs each time the view is created, so the unread badge is refreshed whenever the screen
        // is rebuilt.
        UnreadBadgeHelper.refreshUnreadBadge(getContext());

        // 設置標題
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitleText(getString(R.string.title_tv));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // 解除註冊事件
        EventBus.getDefault().unregister(this);
        // Unregistering matches the registration in onCreate, so LoginStateEvent stops reaching
        // this fragment once it is destroyed.
        super.onDestroy();
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        // 判斷登入狀態
        if (event.isLoggedIn()) {
            // 登入
            String currentSubscribedProgramme = selectedProgramme != null ? selectedProgramme.getProgramme() : "";
            // Passes the name of the programme tapped before login, or an empty string when there
            // was none.
            viewModel.loadSubscriptions(currentSubscribedProgramme);
        } else {
            // 登出
            viewModel.clearSubscriptions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both values must be non-blank for the player to open; each stays empty when the
        // arguments or the payload are absent or blank.
        String currentTvProgramme = "";
        String currentTvMid = "";

        if (getArguments() != null) {
            String fcmData = getArguments().getString("BUNDLE_PARAMETER_FCM_DATA");
            if (StringUtils.isNotBlank(fcmData)) {

                Gson gson = new Gson();
                // Gson throws on malformed JSON, so a bad payload string fails here rather than
                // being skipped.
                FcmPayload fcmPayload = gson.fromJson(fcmData, FcmPayload.class);

                currentTvProgramme = fcmPayload.getProgramme();
                currentTvMid = fcmPayload.getMid();
            }
        }

        if (StringUtils.isNotBlank(currentTvProgramme) && StringUtils.isNotBlank(currentTvMid)) {
            if (getArguments() != null) {
                // The payload and related keys are cleared before opening, so a later resume finds
                // a blank payload and does not reopen the same programme.
                getArguments().putString("BUNDLE_PARAMETER_FCM_DATA", "");
                getArguments().putString("BUNDLE_TV_PROGRAMME", "");
                getArguments().putString("BUNDLE_TV_MID", "");
                getArguments().putBoolean("BUNDLE_REFER_TYPE", false);
            }

            // 播放TV PROGRAM
            openTvPlayer(currentTvProgramme, currentTvMid);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // GA追蹤
        Tracker tracker = ((MainApplication) requireActivity().getApplication()).getTracker(
                MainApplication.TrackerType.APP_TRACKER);
        // Reports the screen to Google Analytics under /tv/tv_list each time the fragment starts.
        tracker.setScreenName("/tv/tv_list");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // In addition to Google Analytics, the /tv path is reported through ScreenTracker.
        ScreenTracker.trackScreen(getContext(), "/tv");
    }

    /**
     * 訂閱或取消訂閱TV結果
     *
     * @param result 結果
     */
    private void showSubscriptionResult(TVResult result) {
        // A toast is shown only for a successful result; a null or failed result is dropped
        // silently.
        if (result != null && result.getResult()) {
            String message;

            if (result.isSubscribed()) {
                // 訂閱
                message = getString(R.string.sub_success);
            } else {
                // 取消訂閱
                message = getString(R.string.remove_sub_success);
            }
            // After the toast, only a successful subscribe, not an unsubscribe, is also saved
            // locally through AccountTokenSaver.
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();

            // 訂閱
            if (result.isSubscribed()) {
                // 紀錄訂閱節目
                AccountTokenSaver.saveSubscribedProgramme(requireActivity(), result.getProgramme(), null);
            }
        }
    }

    /**
     * TV頁事件處理
     *
     * @param tvEvent TV頁事件
     */
    private void handleTvEvent(Pair<Integer, Object> tvEvent) {
        // LiveData may deliver null, so such events are skipped.
        if (tvEvent == null) {
            return;
        }

        // first is the event kind and second its payload; each case checks the payload with
        // instanceof before casting, so a payload of the wrong type is ignored.
        switch (tvEvent.first) {
            case TvListViewModel.EVENT_SUBSCRIBE:
                // 訂閱或取消訂閱
                if (tvEvent.second instanceof TVProgramme) {
                    // When logged out, this programme is kept in selectedProgramme and a dialog
                    // offers login, whose positive button leads to onLoginClicked.
                    TVProgramme programme = (TVProgramme) tvEvent.second;

                    // 判斷登入狀態
                    if (AccountProvider.getInstance().isLogin()) {
                        // 登入

                        // 判斷訂閱狀態
                        final String programmeAction;

                        // The GA label prefix names the action about to happen. For example, an
                        // unsubscribed programme "news" gives the label tv_list_subscription_news,
                        // and a subscribed one gives tv_list_subscription_cancel_news.
                        if (!programme.getSubscribed()) {
                            // 未訂閱
                            programmeAction = "tv_list_subscription_";
                        } else {
                            // 取消訂閱
                            programmeAction = "tv_list_subscription_cancel_";
                        }

                        // GA追蹤
                        Tracker tracker = ((MainApplication) requireActivity().getApplication()).getTracker(
                                MainApplication.TrackerType.APP_TRACKER);
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("tv_list")
                                .setAction("tap")
                                .setLabel(programmeAction + programme.getProgramme())
                                .build());

                        // 訂閱或取消訂閱
                        viewModel.updateSubscription(programme.getProgramme(), !programme.getSubscribed());

                        // The view model was first asked for the inverse of the current subscribed
                        // flag, and then the item itself is handed to updateProgramme.
                        viewModel.updateProgramme(programme);
                    } else {
                        // 儲存目前訂閱中的節目
                        selectedProgramme = programme;

                        // 顯示訊息
                        new AlertDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.dialog_title_prompt))
                                .setMessage(getString(R.string.dialog_message_login_first_tv))
                                .setPositiveButton(getString(R.string.dialog_action_login), this::onLoginClicked)
                                .setNegativeButton(getString(R.string.dialog_action_cancel),
                                        (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                }
                break;
            // 101 is a news item event. eventType 1 opens the URL with ACTION_VIEW, 0 opens it in
            // BuySettingsEventActivity, and 2 to 4 switch MainActivity tabs; any other type does
            // nothing.
            case 101:
                // 最新消息項目
                if (tvEvent.second instanceof Information) {
                    Information informationItem = (Information) tvEvent.second;

                    if (informationItem.getEventType() == 1) {
                        // 網頁
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(informationItem.getEventURL()));
                        startActivity(intent);
                    } else if (informationItem.getEventType() == 0) {
                        openEventUrl(informationItem.getEventURL());
                    } else if (getActivity() != null) {
                        // Tab switches need an attached activity; when it is detached, types 2 to
                        // 4 are dropped.
                        if (informationItem.getEventType() == 2) {
                            // 搜尋
                            ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_search);
                        } else if (informationItem.getEventType() == 3) {
                            // 社區
                            ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_community);
                        } else if (informationItem.getEventType() == 4) {
                            // 訂閱管理
                            ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_subscribed_info);
                        }
                    }
                }
                break;
            // A list tap opens the player with an empty mid, so the refer flag ends up false and
            // no particular episode is requested.
            case TvListViewModel.EVENT_PROGRAMME:
                // 節目項目
                if (tvEvent.second instanceof TVProgramme) {
                    TVProgramme programmeItem = (TVProgramme) tvEvent.second;

                    // GA追蹤
                    Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(
                            MainApplication.TrackerType.APP_TRACKER);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("tv_list")
                            .setAction("tap")
                            .setLabel("tv_list_" + programmeItem.getProgramme())
                            .build());

                    // 開啟TV
                    openTvPlayer(programmeItem.getProgramme(), "");
                }
                break;
        }
    }

    /**
     * 打開TV
     *
     * @param programme 目前節目
     * @param mid       節目MID
     */
    public final void openTvPlayer(String programme, String mid) {
        // The refer flag is true only for a non-blank mid: true for a push payload that carries
        // both values, false for a list tap.
        Intent intent = new Intent(getActivity(), BuyTVActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TV_PROGRAMME", programme);
        bundle.putString("BUNDLE_TV_MID", mid);
        // The player plays the given episode only when told it was referred to one.
        bundle.putBoolean("BUNDLE_REFER_TYPE", StringUtils.isNotBlank(mid));
        intent.putExtras(bundle);
        // Request code 207 is the one onActivityResult uses to read back the subscription change.
        startActivityForResult(intent, 207);
        // The transition is overridden right after starting, so the player slides in from the
        // right while this screen fades back.
        requireActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * 打開網頁
     *
     * @param eventUrl 網址
     */
    public final void openEventUrl(String eventUrl) {
        // Passes the URL and the latest-news title under the keys eventURL and eventTitle.
        Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eventURL", eventUrl);
        bundle.putString("eventTitle", getString(R.string.title_latest_news));
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * 點擊登入
     */
    private void onLoginClicked(DialogInterface dialog, int which) {
        // Started with request code 1001, which onActivityResult does not handle; subscriptions
        // are reloaded in onLoginStateChanged when a LoginStateEvent arrives.
        Intent intent = new Intent(requireActivity(), LoginActivity.class);
        startActivityForResult(intent, 1001);
        // The login screen slides in from the bottom, unlike the right-to-left entry used for the
        // player and event pages.
        requireActivity().overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

}
