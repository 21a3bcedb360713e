/*
 * Shows a paged news list bound to NewsViewModel and opens news or event pages in
 * BuySettingsEventActivity. The observers attached in onActivityCreated feed each news result into
 * totalCount and loadedCount, and loadNextPage uses these with the loading flag to request the
 * next slice. On resume, a JSON payload placed in the arguments by newInstance may carry a news
 * URL; if it does, the argument entries are cleared and that page opens at once. Navigation events
 * open a link, open an event page, switch main tabs, or record and open a tapped news item.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.news.News;
import com.syvatix.buyapp.model.gson.news.NewsResult;

import org.apache.commons.lang3.StringUtils;

public class BuyNewsFragment extends MainScreenFragment implements PagedListener {

    /**
     * Paging state: totalCount comes from the latest result, loadedCount adds up result sizes, and
     * loading blocks a second request until a result arrives.
     */
    public int totalCount;
    public int loadedCount;
    public boolean loading;

    public FragmentBuyNewsBinding binding;
    public NewsViewModel viewModel;

    public static BuyNewsFragment newInstance(String fcmData) {
        BuyNewsFragment fragment = new BuyNewsFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_PARAMETER_FCM_DATA", fcmData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the same view model and its loaded data
        // outlive a view recreation.
        viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Tied to the view lifecycle, so these observers are dropped with the view and are not
        // added twice when the view is rebuilt.
        viewModel.getNewsResult().observe(getViewLifecycleOwner(), this::onNewsLoaded);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::onNavigationEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getContext(), "/news");

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitleText(getString(R.string.title_news));
        }

        // Stays empty unless the arguments hold a non-blank payload whose news URL is also
        // non-blank, so an ordinary resume opens nothing.
        String newsLink = "";

        if (getArguments() != null) {
            String fcmData = getArguments().getString("BUNDLE_PARAMETER_FCM_DATA");

            if (StringUtils.isNotBlank(fcmData)) {
                // Gson can yield null here, which the next check handles.
                FcmPayload fcmPayload = new Gson().fromJson(fcmData, FcmPayload.class);

                if (fcmPayload != null) {
                    newsLink = fcmPayload.getNewsUrl();
                }
            }
        }

        // Because the payload entry is blanked before the page opens, a later onResume finds
        // nothing and does not open the same page again.
        if (StringUtils.isNotBlank(newsLink)) {
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                // These entries are reset before the news page opens.
                arguments.putString("BUNDLE_PARAMETER_FCM_DATA", "");
                arguments.putString("BUNDLE_NEWS_PAGE_URL", "");
                arguments.putBoolean("BUNDLE_REFER_TYPE", false);
            }

            openNewsUrl(newsLink);
        }
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public void loadNextPage() {
        // While both counts are zero this does nothing, so paging starts only after a result has
        // set totalCount.
        if (!loading && loadedCount < totalCount) {
            loading = true;
            // Pages hold at most 25 items; for example, with totalCount 60 and loadedCount 50 this
            // asks for offset 50 and count 10.
            int count = Math.min(totalCount - loadedCount, 25);
            viewModel.loadNews(loadedCount, count);
        }
    }

    private void onNewsLoaded(NewsResult newsResult) {
        // A null result changes nothing, including the loading flag.
        if (newsResult != null) {
            loading = false;
            totalCount = newsResult.getTotal();
            // Adds this page's size, so the next request starts right after the items already
            // shown.
            loadedCount += newsResult.getResults().size();
        }
    }

    private void onNavigationEvent(Pair navEvent) {
        if (navEvent != null) {
            // first holds the event kind and is unboxed to an int; second holds the payload, whose
            // type depends on that kind.
            switch ((int) navEvent.first) {
                case NewsViewModel.EVENT_INFORMATION:
                    if (navEvent.second != null) {
                        InformationEventResultObject informationEventResultObject = (InformationEventResultObject) navEvent.second;

                        if (StringUtils.isNotBlank(informationEventResultObject.getUrl())) {
                            // Type 1 opens the URL in any app that handles ACTION_VIEW, type 0 in
                            // the in-app event page, and types 2 to 4 switch the main tab when an
                            // activity is attached; any other type does nothing.
                            if (informationEventResultObject.getType() == 1) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(informationEventResultObject.getUrl()));
                                startActivity(intent);
                            } else if (informationEventResultObject.getType() == 0) {
                                openEventUrl(informationEventResultObject.getUrl());
                            } else if (getActivity() != null) {
                                if (informationEventResultObject.getType() == 2) {
                                    ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_search);
                                } else if (informationEventResultObject.getType() == 3) {
                                    ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_community);
                                } else if (informationEventResultObject.getType() == 4) {
                                    ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_subscribed_info);
                                }
                            }
                        }
                    }
                    break;

                case NewsViewModel.EVENT_NEWS:
                    if (navEvent.second != null) {
                        MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                        // Each tap is recorded with the app tracker before the item opens.
                        Tracker mTracker = mainApplication.getTracker(MainApplication.TrackerType.APP_TRACKER);

                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("news_and_tv")
                                .setAction("tap")
                                .setLabel("news_and_tv_news_list_news_info")
                                .build()
                        );

                        News newsAlone = (News) navEvent.second;

                        // The item's id is stored as viewed before its page opens.
                        AccountTokenSaver.saveViewedNewsId(getContext(), newsAlone.getId());
                        openNewsUrl(newsAlone.getLink());
                    }
                    break;
            }
        }
    }

    /**
     * Differs from openNewsUrl only in the title extra: both start the same activity with eventURL
     * and eventTitle.
     */
    public final void openEventUrl(String url) {
        Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
        Bundle extras = new Bundle();
        extras.putString("eventURL", url);
        extras.putString("eventTitle", getString(R.string.title_latest_news));
        intent.putExtras(extras);
        startActivity(intent);
        // Called right after startActivity so the new page slides in from the right while this one
        // fades back.
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    public final void openNewsUrl(String url) {
        Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
        Bundle extras = new Bundle();
        extras.putString("eventTitle", getString(R.string.title_news));
        extras.putString("eventURL", url);
        intent.putExtras(extras);
        startActivity(intent);

        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

}
