package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationListObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationPushObject;
import com.syvatix.buyapp.mvvm.view.activity.BuyConditionNotificationActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseSubscribedActivity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * The subscription centre the drawer opens: the house notifications row (opening
 * HouseSubscribedActivity with the notification feed and the price-cut favourites), then the
 * subscribed conditions and communities, each opening its house list in
 * BuyConditionNotificationActivity. A subscription push or deep link arrives as the payload and
 * opens the list it names.
 */
public class SubscribedInfoFragment extends MainScreenFragment implements ViewHandler {

    private static final String ARG_FCM_DATA = "BUNDLE_PARAMETER_FCM_DATA";

    // Request codes of the screens started from here.
    private static final int REQUEST_NOTIFICATION_LIST = 1101;
    private static final int REQUEST_HOUSE_SUBSCRIBED = 1102;
    private static final int REQUEST_LOGIN = 1103;

    public SubscribedNotificationViewModel viewModel;
    public HouseInfoEventBaseBinding binding;

    public static MainScreenFragment newInstance(String fcmData) {
        SubscribedInfoFragment fragment = new SubscribedInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FCM_DATA, fcmData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(requireActivity().getApplication(), 0))
                .get(SubscribedNotificationViewModel.class);

        // A push or deep link is followed once, not again when the fragment is recreated.
        if (savedInstanceState == null && getArguments() != null) {
            String fcmData = getArguments().getString(ARG_FCM_DATA);
            if (StringUtils.isNotBlank(fcmData)) {
                FcmPayload payload = new Gson().fromJson(fcmData, FcmPayload.class);
                if (payload != null && payload.getPushObject() != null) {
                    openPushTarget(payload.getPushObject());
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_subscribed_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setViewHandler(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.getEvents().observe(getViewLifecycleOwner(), this::onEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getContext(), "/notification");
        ((MainActivity) requireActivity()).setTitleText(getString(R.string.drawer_menu_subscribed_info));

        // Counts change while other screens are open, so the menu is read again on every return.
        // Signed out, each list holds only its start-to-subscribe row.
        if (AccountProvider.getInstance().isLogin()) {
            viewModel.loadSubscriptions();
        } else {
            viewModel.clearUnreadCount();
            viewModel.addStartSubscribeConditionItem();
            viewModel.addStartSubscribeCommunityItem();
        }
    }

    /**
     * Push types: 0 a condition's houses, 1 the house notifications, 2 this centre itself, 3 a
     * community's houses.
     */
    private void openPushTarget(SubscribedNotificationPushObject pushObject) {
        if (!AccountProvider.getInstance().isLogin()) {
            return;
        }
        long id = NumberUtils.toLong(pushObject.getId(), 0);
        switch (pushObject.getPushType()) {
            case SubscribedNotificationPushObject.PUSH_TYPE_INTO_CONDITION_LIST:
                openNotificationList(id, 10);
                break;
            case SubscribedNotificationPushObject.PUSH_TYPE_INTO_HOUSE_LIST:
                handleEvent(1001);
                break;
            case SubscribedNotificationPushObject.PUSH_TYPE_INTO_COMMUNITY_DETAIL:
                openNotificationList(id, 9);
                break;
            default:
                break;
        }
    }

    /**
     * 1 a subscribed condition, 2 a subscribed community, 10000 the event banner.
     */
    private void onEvent(Pair<Integer, Object> event) {
        if (event == null) {
            return;
        }
        switch (event.first) {
            case 1:
            case 2:
                if (!AccountProvider.getInstance().isLogin()) {
                    startLogin();
                    return;
                }
                SubscribedNotificationListObject item = (SubscribedNotificationListObject) event.second;
                openNotificationList(item.getId(), item.getMode());
                break;
            case 10000:
                if (event.second instanceof InformationEventResultObject) {
                    openBanner((InformationEventResultObject) event.second);
                }
                break;
        }
    }

    // Event 1001 is the house notifications row.
    @Override
    public void handleEvent(int event) {
        if (event != 1001) {
            return;
        }
        if (!AccountProvider.getInstance().isLogin()) {
            startLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), HouseSubscribedActivity.class);
        startActivityForResult(intent, REQUEST_HOUSE_SUBSCRIBED);
        requireActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * mode 10 is a subscribed condition and mode 9 a subscribed community. Id 0 is a
     * start-to-subscribe row, for which the list screen offers to set one up.
     */
    private void openNotificationList(long id, int mode) {
        Intent intent = new Intent(getActivity(), BuyConditionNotificationActivity.class);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", id);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", mode);
        intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", true);
        startActivityForResult(intent, REQUEST_NOTIFICATION_LIST);
        requireActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Same rules as the main screen's banner: type 1 opens the URL outside the app, 0 the in-app
     * event page, and 2, 3 and 4 the search, community and subscription tabs. A blank URL does
     * nothing.
     */
    private void openBanner(InformationEventResultObject event) {
        if (StringUtils.isBlank(event.getUrl()) || !(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        switch (event.getType()) {
            case 0:
                activity.openEventPage(event.getUrl(), getString(R.string.title_latest_news));
                break;
            case 1:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
                break;
            case 2:
                activity.openTabWithDefaults(R.id.button_search);
                break;
            case 3:
                activity.openTabWithDefaults(R.id.button_community);
                break;
            case 4:
                activity.openTabWithDefaults(R.id.button_subscribed_info);
                break;
        }
    }

    private void startLogin() {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode != REQUEST_NOTIFICATION_LIST && requestCode != REQUEST_HOUSE_SUBSCRIBED) {
            return;
        }

        // The lists ask to go back to the search channel, e.g. to set up a first subscription or
        // to view more of a condition's houses. As for a "buy" push, the search they saved goes
        // to the tab's list as the payload's search params.
        if (data.getBooleanExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", false)) {
            if (getActivity() instanceof MainActivity) {
                MainActivity main = (MainActivity) getActivity();
                main.modeByTab.put("MAIN_MENU_SEARCH", 0);
                main.searchCriteria = new FcmPayload();
                main.searchCriteria.setSearchParams(SearchConditionStore.loadSearchParams(requireContext(), 0));
                main.navigateToTab(R.id.button_search, main.searchCriteria);
            }
            return;
        }

        if (requestCode == REQUEST_NOTIFICATION_LIST) {
            long id = data.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1);
            int mode = data.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1);
            boolean cancelled = data.getBooleanExtra("BUNDLE_PARAMETER_CANCEL_SUBSCRIBED", false);
            // A cancelled subscription leaves the list; an opened one has been read.
            if (mode == 10) {
                if (cancelled) {
                    viewModel.removeCondition(id);
                } else {
                    viewModel.clearConditionNotification(id);
                }
            } else if (mode == 9) {
                if (cancelled) {
                    viewModel.removeCommunity(id);
                } else {
                    viewModel.clearCommunityNotification(id);
                }
            }
        }
    }
}
