/*
 * Shows one TV programme's detail screen: a WebView stream, programme info, a subscribe toggle,
 * two paged lists of related videos and news, and a live chat in a bottom sheet. loadDetail
 * fetches the detail from the server API. bindDetail fills the header and decides whether the
 * stream is locked. bindChatRefs then attaches three realtime database listeners under the
 * programme and mid, which feed the chat list, the notice text and the sheet's visibility. Sent
 * chat messages are added locally first, and their database keys are remembered so the echoed
 * child is skipped. The sheet's height depends on view heights measured after the first layout,
 * and setupBottomSheet must run before applySheetHeight.
 */
package com.syvatix.buyapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.adapter.GenericRecyclerViewAdapter;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.tv.BuyTVChatContent;
import com.syvatix.buyapp.model.gson.tv.TVChatCreate;
import com.syvatix.buyapp.model.gson.tv.TVChatCreateResult;
import com.syvatix.buyapp.model.gson.tv.TVDetail;
import com.syvatix.buyapp.model.gson.tv.TVDetailResult;
import com.syvatix.buyapp.model.gson.tv.TVRelativeNews;
import com.syvatix.buyapp.model.gson.tv.TVRelativeVideo;
import com.syvatix.buyapp.model.gson.tv.TVResult;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;
import com.syvatix.buyapp.widget.TVNativeRecyclerView;
import com.syvatix.buyapp.widget.WrapContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ru.noties.scrollable.ScrollableLayout;

import unnamed.ChildError;
import unnamed.ChildListener;
import unnamed.ChildSnapshot;
import unnamed.AccountTokenSaver;
import unnamed.CircleTransform;
import unnamed.DatabaseProvider;
import unnamed.KeyboardObserver;
import unnamed.KeyboardUtils;
import unnamed.ListPagerAdapter;
import unnamed.LoginStateEvent;
import unnamed.NameBackgroundSpan;
import unnamed.ScreenTracker;
import unnamed.StorageReference;
import unnamed.SubscribeEvent;

/**
 * Acts as the bind, item-click and load-more listener for both tab lists and for the chat adapter,
 * so onBind and onItemClick dispatch on the runtime type of the object they receive.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class BuyTVActivity extends AppCompatActivity implements GenericRecyclerViewAdapter.OnBindListener, GenericRecyclerViewAdapter.OnItemClickListener, GenericRecyclerViewAdapter.OnLoadMoreListener {

    public static String TAG = "BuyTVActivity";

    @BindView(R.id.input_area_nick_name) ScrollView mLayoutInputNickName;
    @BindView(R.id.edittext_nick_name) EditText mEditTextNickName;
    @BindView(R.id.progressBar) ProgressBar mProgressBarInputNickName;
    @BindView(R.id.input_area_message) ScrollView mLayoutInputMessage;
    @BindView(R.id.edittext_message) EditText mEditTextMessage;
    @BindView(R.id.button_send_nick_name) ImageButton mButtonSendNickName;
    @BindView(R.id.button_send_message) ImageButton mButtonSendMessage;
    @BindView(R.id.layout_tv_header) LinearLayout mHeader;
    @BindView(R.id.layout_tv_main) LinearLayout mLayoutTvMain;
    @BindView(R.id.layout_tv_bottom) RelativeLayout mLayoutTVBottom;
    @BindView(R.id.bottom_sheet) LinearLayout mLayoutBottomSheet;
    @BindView(R.id.bottom_sheet_icon) ImageView mImageViewBottomSheetIcon;
    @BindView(R.id.load_message_button) FloatingActionButton mFloatingButtonBackBottom;
    @BindView(R.id.layout_login_first) LinearLayout mLayoutLoginFirst;
    @BindView(R.id.textView_chat_title) TextView mTextViewChatTitle;
    @BindView(R.id.coordinator) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.recyclerview) RecyclerView mRecycleViewChat;
    @BindView(R.id.layout_notice) LinearLayout mLayoutNotice;
    @BindView(R.id.description_text) TextView mTextViewDescription;
    @BindView(R.id.button_expand_notice) ImageButton mButtonExpand;
    @BindView(R.id.button_collapse_notice) ImageButton mButtonCollapse;

    @BindView(R.id.web_tv) WebView mWebView;
    @BindView(R.id.img_tv_cover) ImageView mStreamCover;
    @BindView(R.id.view_tv_cover) View mStreamCoverLayout;
    @BindView(R.id.img_tv_play) ImageView mStreamPlay;
    @BindView(R.id.layout_tv_loading) LinearLayout mLoadingLayout;
    @BindView(R.id.view_video) RelativeLayout mViewVideo;
    @BindView(R.id.img_tv_owner) ImageView mOwnerImg;
    @BindView(R.id.text_tv_name) TextView mProgrammeName;
    @BindView(R.id.text_tv_title) TextView mTitle;
    @BindView(R.id.text_tv_datetime) TextView mTimePeriod;
    @BindView(R.id.img_tv_arrow) ImageView mImgInfoArrow;
    @BindView(R.id.text_tv_subscribe) TextView mTextSubscribe;
    @BindView(R.id.scroll_tv) ScrollableLayout mScrollableLayout;
    @BindView(R.id.tabs_tv) TabLayout mTabs;
    @BindView(R.id.img_tv_subscribe) ImageView mImgSubscribe;
    @BindView(R.id.viewpager_tv) ViewPager mViewPager;
    @BindView(R.id.text_tv_info) TextView mInfo;
    @BindView(R.id.text_tv_member) TextView mTextMember;
    @BindView(R.id.text_tv_on_air) TextView mTextOnAir;
    @BindView(R.id.toolbar_tv) Toolbar mToolbar;
    @BindView(R.id.layout_tv_info) LinearLayout mInfoLayout;
    @BindView(R.id.layout_video_title) LinearLayout mLayoutTitle;
    @BindView(R.id.layout_tv_short) LinearLayout mShortText;
    @BindView(R.id.on_air) View mViewOnAir;
    @BindView(R.id.layout_tv_subscribe) LinearLayout mLayoutSubscribe;

    /**
     * Set in onCreate and cleared in onDestroy. Each database listener returns early when it is
     * null, so callbacks that arrive after destruction touch no views.
     */
    public Context activeContext;
    public GenericRecyclerViewAdapter chatAdapter;
    public Display display;

    //function flags
    public boolean scrolledAway;
    /**
     * Becomes true once any chat message arrives and is not reset here. After that, videoListener
     * keeps the sheet visible even when a child's status is false.
     */
    public boolean chatVisible;
    /**
     * Guards the listener removal in onDestroy, because the three refs stay null until
     * bindChatRefs has run.
     */
    public boolean listenersAttached;
    public String userType;
    public String nickName;
    public static int NICK_NAME_TYPE = 1;
    public static int MESSAGE_TYPE  = 2;
    /**
     * Offset for the next page of related videos. After a load it is the list size plus one; for
     * example, 10 rows gives 11.
     */
    public int pageOffset = 0;
    public int pageSize = 10;
    public int currentTab = 0;
    /**
     * Database refs for the programme/mid node, its messages child and its notice child. All three
     * are created together in bindChatRefs.
     */
    public StorageReference videoRef;
    public StorageReference chatRef;
    public StorageReference noticeRef;
    /**
     * Created in setupBottomSheet. applySheetHeight dereferences it, so the sheet must be set up
     * before any height is applied.
     */
    public BottomSheetBehavior bottomSheet;
    public List<TVNativeRecyclerView> tabViews;
    public TVNativeRecyclerView videoList;
    public TVNativeRecyclerView newsList;
    public List<TVRelativeVideo> videos;
    public List<TVRelativeNews> news;
    public String programme = "";
    public String intentMid = "";
    public String mid = "";
    /**
     * Compared against STATUS_ZERO, STATUS_ONE and STATUS_TWO in isStreamLocked and bindDetail.
     * Any other value leaves the stream unlocked and skips the label switch in bindDetail.
     */
    public String watchLimit = "0";
    public String newsLink = "";
    public String videoLink = "";
    /**
     * Passed to setHasMoreItem on the video list. It is set from the detail load, or from the
     * paged total in loadMoreVideos.
     */
    public int videoCount = 10;

    public MenuItem shareItem;

    /**
     * Measured by the global-layout listener in onCreate. applySheetHeight subtracts these from
     * the display height, so they need real values before the sheet is sized.
     */
    public int videoViewHeight;
    public int toolbarHeight;
    public int subscribeHeight;
    /**
     * A fraction of display height; for example, 1920 * 0.07 = 134.4, used as 134. It serves both
     * as the sheet's peek height and as the pager's bottom padding while the sheet is visible.
     */
    public double peekHeight;
    public double sheetHeight;
    public final String STATUS_ZERO = "0";
    public final String STATUS_ONE = "1";
    public final String STATUS_TWO = "2";

    public boolean referTypeFlag = false;
    public boolean infoExpanded = false;
    public boolean onAir = false;
    public boolean subscribed = false;
    public boolean detailLoaded = false;

    /**
     * chatMessages is the list the chat adapter renders. chatMessageIds holds the database keys of
     * messages sent from this screen until their echo arrives in chatListener.
     */
    public ArrayList<BuyTVChatContent> chatMessages = new ArrayList<>();
    public ArrayList<String> chatMessageIds = new ArrayList<>();

    /**
     * Fractions of display height: the first is the sheet height while the keyboard is shown, the
     * second the collapsed peek height.
     */
    public static double SHEET_EXPANDED_RATIO = 0.51;
    public static double SHEET_PEEK_RATIO = 0.07;
    public static String MESSAGES_PATH = "messages";
    public static String NOTICE_PATH = "notice";
    public BuyTVChatContent pendingChatContent;

    /**
     * Forwards tab taps to the pager. The reverse direction, swipes moving the tab indicator, is
     * handled by the TabLayoutOnPageChangeListener added in onCreate.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail")
                    .setAction("tap")
                    .setLabel((position == 0 ? "tv_list_detail_video" : "tv_list_detail_news") + programme)
                    .build());

            // Only one list is active at a time. canScrollListVertically and the fling handler in
            // onCreate read this flag to pick the list that receives scrolling. Position 0 is the
            // video list and 1 the news list, matching the order in tabViews.
            currentTab = position;
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).setActive(i == currentTab);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    // Shows or hides the chat sheet depending on the programme's chat status
    public ChildListener videoListener = new ChildListener() {
        @Override
        public void onCancelled(ChildError error) {
        }

        @Override
        public void onChildAdded(ChildSnapshot snapshot, String previousChildName) {
            listenersAttached = true;
            if (activeContext == null) {
                return;
            }
            BuyTVChatContent content = snapshot.getValue(BuyTVChatContent.class);
            if (content != null) {
                // The sheet shows while the child's status is true, or once any chat message has
                // been seen. Otherwise it is hidden and the pager's bottom padding is removed.
                // Each added child under the programme/mid node reapplies this rule, so the last
                // one delivered decides.
                if (content.isStatus()) {
                    mLayoutBottomSheet.setVisibility(View.VISIBLE);
                    mViewPager.setPadding(0, 0, 0, (int) peekHeight);
                } else if (chatVisible) {
                    mLayoutBottomSheet.setVisibility(View.VISIBLE);
                    mViewPager.setPadding(0, 0, 0, (int) peekHeight);
                } else {
                    mLayoutBottomSheet.setVisibility(View.GONE);
                    mViewPager.setPadding(0, 0, 0, 0);
                }
            }
        }

        @Override
        public void onChildChanged(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildMoved(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(ChildSnapshot snapshot) {
        }
    };

    public ChildListener chatListener = new ChildListener() {
        @Override
        public void onCancelled(ChildError error) {
        }

        @Override
        public void onChildAdded(ChildSnapshot snapshot, String previousChildName) {
            listenersAttached = true;
            if (activeContext == null) {
                return;
            }
            BuyTVChatContent content = snapshot.getValue(BuyTVChatContent.class);
            String key = snapshot.getKey();
            // Marks the chat as having content, which keeps the sheet visible in videoListener.
            chatVisible = true;
            // messages sent from here are already in the list
            for (int i = 0; i < chatMessageIds.size(); i++) {
                if (chatMessageIds.get(i).equals(key)) {
                    // The key is dropped once matched, so each locally sent message is skipped
                    // exactly once and the id list does not keep growing.
                    chatMessageIds.remove(i);
                    return;
                }
            }
            // A message whose visibility flag is false is added and then removed at once, so the
            // adapter is notified only for messages that are shown.
            chatMessages.add(content);
            if (content != null && !content.isVisibility()) {
                chatMessages.remove(content);
            } else {
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
            }
            // Auto-scroll happens only while the user is at the bottom. The scroll listener in
            // setupChatInput clears scrolledAway whenever the last item is visible.
            if (!scrolledAway) {
                mRecycleViewChat.scrollToPosition(chatMessages.size() - 1);
            }
        }

        @Override
        public void onChildChanged(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildMoved(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(ChildSnapshot snapshot) {
        }
    };

    public ChildListener noticeListener = new ChildListener() {
        @Override
        public void onCancelled(ChildError error) {
        }

        @Override
        public void onChildAdded(ChildSnapshot snapshot, String previousChildName) {
            listenersAttached = true;
            if (activeContext == null) {
                return;
            }
            BuyTVChatContent content = snapshot.getValue(BuyTVChatContent.class);
            // The text is cleared and the bar shown before the null check, so a notice child
            // without a value leaves a visible but empty notice. The message and URL are formatted
            // into a string resource, and web URLs in the result become links.
            mTextViewDescription.setText("");
            mLayoutNotice.setVisibility(View.VISIBLE);
            mTextViewDescription.setAutoLinkMask(Linkify.WEB_URLS);
            mTextViewDescription.setLinkTextColor(getResources().getColor(R.color.notice_url));
            if (content != null) {
                mTextViewDescription.setText(String.format(getString(R.string.tv_chat_notice_description),
                        content.getMessage(), content.getUrl()));
            }
        }

        @Override
        public void onChildChanged(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildMoved(ChildSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(ChildSnapshot snapshot) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens. The sheet height is changed
        // through KeyboardObserver and applySheetHeight instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_buy_tv);
        ButterKnife.bind(this);
        activeContext = this;

        // Registered so onLoginStateChange receives LoginStateEvent. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        setSupportActionBar(mToolbar);
        ScreenTracker.trackScreen(this, "/tv/detail");
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(null);
            ab.setSubtitle(null);
        }

        // Without extras, the programme and mid fall back to empty strings. With extras, intentMid
        // is passed to the first loadDetail only when the refer flag is true.
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null) {
            referTypeFlag = intent.getBooleanExtra("BUNDLE_REFER_TYPE", false);
            programme = intent.getStringExtra("BUNDLE_TV_PROGRAMME");
            intentMid = intent.getStringExtra("BUNDLE_TV_MID");
        } else {
            referTypeFlag = false;
            programme = "";
            intentMid = "";
        }

        // 新訊
        newsList = new TVNativeRecyclerView(this, 1);
        newsList.setOnCovertListener(this);
        newsList.setOnItemClickListener(this);

        // 影片
        videoList = new TVNativeRecyclerView(this, 0);
        videoList.setOnCovertListener(this);
        videoList.setOnItemClickListener(this);
        videoList.setOnLoadMoreListener(this);

        // Scrollable tab view pager list
        tabViews = new ArrayList<>();
        // The insertion order sets the page positions: the video list is page 0 and the news list
        // page 1, matching the tab tags added below.
        tabViews.add(videoList);
        tabViews.add(newsList);
        ListPagerAdapter pagerAdapter = new ListPagerAdapter<>(tabViews);

        // Tab 1 - 影片
        mTabs.addTab(mTabs.newTab()
                .setCustomView(R.layout.view_tab_tv)
                .setTag(0));
        // Tab 2 - 新訊
        mTabs.addTab(mTabs.newTab()
                .setCustomView(R.layout.view_tab_news)
                .setTag(1));

        mTabs.addOnTabSelectedListener(tabListener);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(pageListener);
        // Keeps the tab indicator in step with swipes. Together with tabListener, this keeps tabs
        // and pager synchronized in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mScrollableLayout.setDraggableView(mTabs);

        // The scrollable header hands vertical scrolling to the inner list only while the active
        // list can still scroll that way. Leftover fling velocity is passed to that same list.
        mScrollableLayout
                .setCanScrollVerticallyDelegate((direction) -> canScrollListVertically(direction));
        mScrollableLayout
                .setOnFlingOverListener((velocity, duration) -> {
                    // smooth down
                    if (videoList.isActive()) {
                        videoList.smoothScrollBy(velocity, duration);
                    } else {
                        newsList.smoothScrollBy(velocity, duration);
                    }
                });

        // A null mid is sent to getTVDetail. The success handler stores whatever mid the server
        // returns, and that stored value is what chat and paging use.
        if (referTypeFlag) {
            loadDetail(intentMid);
        } else {
            loadDetail(null);
        }

        // Chat rows are bound through this activity's onBind using the shared chatMessages list.
        // Adding to that list and notifying the adapter is how every message appears.
        chatAdapter = new GenericRecyclerViewAdapter<>(
                this,
                R.layout.recyclerview_tv_chat_item,
                chatMessages,
                null);
        chatAdapter.setBindListener(this);

        display = getWindowManager().getDefaultDisplay();

        //setup recyclerview
        mRecycleViewChat.setHasFixedSize(true);
        mRecycleViewChat.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleViewChat.setAdapter(chatAdapter);

        // Heights read as zero until the first layout pass. This listener keeps reading until the
        // video view has a height, then sizes the sheet through setupChatInput and removes itself
        // so it runs only once.
        mViewVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BuyTVActivity.this.videoViewHeight = mViewVideo.getHeight();
                BuyTVActivity.this.toolbarHeight = mToolbar.getHeight();
                BuyTVActivity.this.subscribeHeight = mLayoutSubscribe.getHeight();

                // setup chat input after set sheet height
                if (BuyTVActivity.this.videoViewHeight != 0) {
                    // The sheet stays hidden until videoListener decides to show it for the loaded
                    // programme.
                    mLayoutBottomSheet.setVisibility(View.GONE);
                    setupChatInput();
                    mViewVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a screen view on every start, separately from the trackScreen call made once in
        // onCreate.
        Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        t.setScreenName("/tv/tv_list/detail");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        activeContext = null;

        // The refs are non-null only after bindChatRefs, which also sets this flag. Removal is
        // therefore skipped when no detail ever loaded.
        if (listenersAttached) {
            videoRef.removeEventListener(videoListener);
            chatRef.removeEventListener(chatListener);
            noticeRef.removeEventListener(noticeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces portrait each time the screen returns, overriding the landscape request of a
        // full-screen video. It then reapplies the WebView settings and the selected tab.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        openWebSettings();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if subscribed(user is login, after login, return with activity request code) then change to subscribe status
        // else update tv detail, because the information like watch limit or live or review will have slightly change.
        if (isLoggedIn()) {
            // Request code 205 comes from the subscribe login prompt and marks the programme
            // subscribed. Code 206 comes from the play prompt and reloads the detail, since
            // whether the stream is locked depends on login. Nothing happens if the user comes
            // back still logged out.
            switch (requestCode) {
                case 205:
                    subscribed = true;
                    updateSubscription();
                    break;
                case 206:
                    loadDetail(intentMid);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.buy_tv_detail, menu);

        shareItem = menu.findItem(R.id.action_share);
        shareItem.setIcon(R.drawable.bar_share_n);

        if (shareItem != null) {
            // The provider supplies no action view of its own; it only carries the share intent
            // set below.
            ShareActionProvider shareActionProvider = new ShareActionProvider(this) {
                @Override
                public View onCreateActionView() {
                    return null;
                }
            };
            MenuItemCompat.setActionProvider(shareItem, shareActionProvider);

            // Set an intent with a share ACTION
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // videoLink is empty until bindDetail sets it and calls invalidateOptionsMenu, which
            // runs this method again with the loaded link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, videoLink);
            shareActionProvider.setShareIntent(shareIntent);
        }

        return true;
    }

    @OnClick({R.id.button_send_nick_name, R.id.button_send_message})
    public void onButtonSendClicked(View view) {
        switch (view.getId()) {
            case R.id.button_send_nick_name:
                // Both sends use the programme and mid of the detail currently loaded, not values
                // typed by the user.
                sendChat(this.NICK_NAME_TYPE, this.programme, this.mid);
                break;
            case R.id.button_send_message:
                sendChat(this.MESSAGE_TYPE, this.programme, this.mid);
                break;
        }
    }

    @OnClick(R.id.load_message_button)
    public void onFloatingButtonClick() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        if (onAir) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_live_more_" + programme)
                    .build());
        } else {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_review_more_" + programme)
                    .build());
        }
        // Jumps to the newest message. The button itself is shown or hidden by the scroll listener
        // added in setupChatInput.
        mRecycleViewChat.smoothScrollToPosition(this.chatMessages.size()-1);

    }

    @OnClick(R.id.button_expand_notice)
    public void onExpandNoticeClick() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        if (onAir) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_live_announcement_open_"+ programme)
                    .build());
        } else {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_review_announcement_open_"+ programme)
                    .build());
        }
        mButtonExpand.setVisibility(View.GONE);
        mButtonCollapse.setVisibility(View.VISIBLE);
        // Expanding lifts the line limit completely. Collapsing restores the single line that
        // setupChatInput and bindChatRefs also apply on every load.
        mTextViewDescription.setMaxLines(Integer.MAX_VALUE);
    }

    @OnClick(R.id.button_collapse_notice)
    public void onCollapseNoticeClick() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        if (onAir) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_live_announcement_close_"+ programme)
                    .build());
        } else {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail_chat")
                    .setAction("tap")
                    .setLabel("tv_list_detail_chat_review_announcement_close_"+ programme)
                    .build());
        }

        mButtonExpand.setVisibility(View.VISIBLE);
        mButtonCollapse.setVisibility(View.GONE);
        mTextViewDescription.setMaxLines(1);

    }

    @OnClick(R.id.bottom_sheet)
    public void onBottomSheetClick() {
        setupBottomSheet(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        Tracker tracker;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_share:
                tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("tv_list_detail")
                        .setAction("tap")
                        .setLabel("tv_list_detail_share" + programme)
                        .build());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (detailLoaded) {
            // The programme and final subscription state go back to the caller only after a detail
            // has loaded. Otherwise the activity's own intent is returned without these extras.
            getIntent().putExtra("BUNDLE_PARAMETER_TV_SUBSCRIBED_PROGRAMME", programme);
            getIntent().putExtra("BUNDLE_PARAMETER_TV_SUBSCRIBED_STATE", subscribed);
        }
        setResult(Activity.RESULT_OK, getIntent());

        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("tv_list_detail")
                .setAction("tap")
                .setLabel("tv_list_detail_back" + programme)
                .build());

        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        super.onBackPressed();
    }

    public void setupBottomSheet(boolean f) {
        // Called from setupChatInput with false and from a tap on the sheet with true. It
        // recomputes the peek height from the display each time; for example, a 1920 px display
        // gives 134 px.
        bottomSheet = BottomSheetBehavior.from(mLayoutBottomSheet);

        peekHeight = display.getHeight() * SHEET_PEEK_RATIO;
        bottomSheet.setPeekHeight((int) peekHeight);
        if (f) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Sizes the sheet for the keyboard-hidden layout before the state check. If the sheet then
        // reports expanded, it is set back to collapsed.
        applySheetHeight(1);
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        mImageViewBottomSheetIcon.setBackgroundResource(R.drawable.ic_previous_off);

        // The sheet cannot be swiped away; it only moves between its peek height and expanded.
        bottomSheet.setHideable(false);

        // Replaces any callback set by an earlier call. Each state change swaps the arrow icon and
        // logs open or close, labelled live or review by onAir. Collapsing also hides the keyboard
        // for both inputs.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (BuyTVActivity.this.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                    Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                    if (onAir) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("tv_list_detail_chat")
                                .setAction("tap")
                                .setLabel("tv_list_detail_chat_live_open_" + programme)
                                .build());
                    } else {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("tv_list_detail_chat")
                                .setAction("tap")
                                .setLabel("tv_list_detail_chat_review_open_" + programme)
                                .build());
                    }
                    mImageViewBottomSheetIcon.setBackgroundResource(R.drawable.ic_next_off);
                } else if (BuyTVActivity.this.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                    if (onAir) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("tv_list_detail_chat")
                                .setAction("tap")
                                .setLabel("tv_list_detail_chat_live_close_" + programme)
                                .build());
                    } else {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("tv_list_detail_chat")
                                .setAction("tap")
                                .setLabel("tv_list_detail_chat_review_close_" + programme)
                                .build());
                    }
                    KeyboardUtils.hideKeyboard(getApplicationContext(), mEditTextNickName, mEditTextMessage);
                    mImageViewBottomSheetIcon.setBackgroundResource(R.drawable.ic_previous_off);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });


    }


    /**
     * Used by ScrollableLayout to decide whether the inner list should take a scroll. The answer
     * comes from whichever tab list is marked active.
     */
    private boolean canScrollListVertically(int direction) {
        boolean canScroll;
        if (videoList.isActive()) {
            canScroll = videoList != null && videoList.canScrollVertically(direction);
            return canScroll;
        }

        canScroll = newsList != null && newsList.canScrollVertically(direction);
        return canScroll;
    }

    public final void loadMoreVideos() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("tv_list_detail")
                .setAction("slide")
                .setLabel("tv_list_detail_video_slide" + programme)
                .build());
        // The loading flag is set before the request and cleared on success or when the success
        // handler throws. On a server failure the list instead reports zero more items.
        videoList.setIsLoading(true);
        DataProvider.getInstance().
                getServerAPI().
                getTV(pageOffset, pageSize, programme).
                enqueue(new APIResponseHandler<TVResult>(getApplicationContext()) {
                    @Override
                    public void success(TVResult result) {
                        try {
                            Log.d(TAG, "Data fetched successfully.");
                            // New rows are appended to the shared videos list first, so the offset
                            // computed below reflects all rows loaded so far.
                            videos.addAll(result.getResults());
                            // The Total counts the episode playing, which the rows leave out.
                            videoCount = result.getTotal() - 1;
                            videoList.setVideoData(result.getResults());
                            videoList.setIsLoading(false);
                            videoList.setHasMoreItem(videoCount);
                            // The next offset follows the enlarged list. For example, 10 rows from
                            // the detail plus 10 fetched gives 21.
                            pageOffset = videos.size()+1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoList.setIsLoading(false);
                        }
                    }

                    @Override
                    public void failure(ServerError error) {
                        new SyvaTixErrorHandler(BuyTVActivity.this, TAG, false).handled(error);
                        videoList.setHasMoreItem(0);

                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadMoreVideos();
    }

    @Override
    public void onBind(GenericRecyclerViewAdapter.ItemViewHolder holder, Object object) {

        ImageView thumbnail = (ImageView) holder.findView(R.id.imageView_tv_tv_list_cover);
        TextView title = (TextView) holder.findView(R.id.text_tv_tv_list_title);
        TextView date = (TextView) holder.findView(R.id.text_tv_tv_list_time);

        // Video and news rows come from the two tab lists, and chat rows come from chatAdapter.
        // Each list type shows its own placeholder while Picasso loads the cut picture.
        if (object instanceof TVRelativeVideo) {
            TVRelativeVideo video = (TVRelativeVideo) object;
            Picasso.get()
                    .load(video.getCutPic())
                    .placeholder(R.drawable.preload_broadcast)
                    .into(thumbnail);
            title.setText(video.getTitle());
            date.setText(video.getPublicDate());
        } else if (object instanceof TVRelativeNews) {
            TVRelativeNews item = (TVRelativeNews) object;
            Picasso.get()
                    .load(item.getCutPic())
                    .placeholder(R.drawable.preload_news)
                    .into(thumbnail);
            title.setText(item.getTitle());
            date.setText(item.getPublicDate());
        } else if (object instanceof BuyTVChatContent) {

            TextView textViewMessage = (TextView) holder.findView(R.id.text_view_message);

            String mMessage = "";
            BuyTVChatContent item = (BuyTVChatContent) object;
            // User name, message and tag are HTML-escaped before they go into the markup below.
            // Their text is then shown literally and cannot add tags to what Html.fromHtml
            // renders.
            String userName = encodeChatText(item.getUserName());
            String messageBody = encodeChatText(item.getMessage());

            // The markup is the name, a grey timestamp, an optional tag prefixed with @ in the
            // manager colour, then the message in white. A message without a timestamp shows the
            // current time instead.
            if (item.getTimeStamp() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat(this.getResources().getString(R.string.date_format), Locale.getDefault());
                String representativeTimeStamp = sdf.format(item.getTimeStamp());
                mMessage = userName + " <font color=" + getResources().getColor(R.color.light_gray_85) + ">" + representativeTimeStamp + "</font> <font color=#FFFFFF>" + messageBody + "</font>";
                if (StringUtils.isNotBlank(item.getTag())) {

                    mMessage = userName + " <font color=" + getResources().getColor(R.color.light_gray_85) + ">" + representativeTimeStamp + "</font> <font color=" + getResources().getColor(R.color.tv_chat_manager_name_shape_background) + ">" + "@" + encodeChatText(item.getTag()) + "</font> <font color=#FFFFFF>" + messageBody + "</font>";
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(this.getResources().getString(R.string.date_format), Locale.getDefault());
                String representativeTimeStamp = sdf.format(Calendar.getInstance().getTime());
                mMessage = userName + " <font color=" + getResources().getColor(R.color.light_gray_85) + ">" + representativeTimeStamp + "</font> <font color= #FFFFFF>" + messageBody + "</font>";
            }
            textViewMessage.setText(Html.fromHtml(mMessage));

            if (StringUtils.isNotBlank(item.getUserType())) {
                switch (item.getUserType()) {

                    // Manager messages are drawn in black with a highlighted background behind the
                    // start of the text. The span length is taken from the first
                    // whitespace-separated token of the markup string, which begins with the
                    // escaped user name.
                    case "hf-manager":
                        textViewMessage.setTextColor(Color.BLACK);
                        String[] mGod = mMessage.split("\\s+");
                        SpannableString mSpannable = new SpannableString(Html.fromHtml(mMessage));
                        int mGodNameHighLightColor = getResources().getColor(R.color.tv_chat_manager_name_shape_background);
                        mSpannable.setSpan(new NameBackgroundSpan(mGodNameHighLightColor, 5), 0, mGod[0].length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        textViewMessage.setText(mSpannable);
                        break;
                    // The numbered user types only change the text colour; the markup from above
                    // is kept.
                    case "user-1":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_1));
                        break;
                    case "user-2":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_2));
                        break;
                    case "user-3":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_3));
                        break;
                    case "user-4":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_4));
                        break;
                    case "user-5":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_5));
                        break;
                    case "user-6":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_6));
                        break;
                    case "user-7":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_7));
                        break;
                    case "user-8":
                        textViewMessage.setTextColor(getResources().getColor(R.color.user_type_8));
                        break;

                }
            }
        }

    }

    /**
     * Returns null for null input instead of escaping it, so callers get either null or escaped
     * text.
     */
    private static String encodeChatText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public void onItemClick(View itemView, Object object, int position) {

        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        if (object instanceof TVRelativeVideo) {
            TVRelativeVideo video = (TVRelativeVideo) object;
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail")
                    .setAction("tap")
                    .setLabel("tv_list_detail_video_detail" + programme)
                    .build());
            // Tapping a related video reloads this same screen for that video's mid, and the chat
            // refs are rebound to it.
            setLoading(true);
            intentMid = video.getMid();
            loadDetail(intentMid);
        } else if (object instanceof TVRelativeNews) {
            TVRelativeNews item = (TVRelativeNews) object;
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail")
                    .setAction("tap")
                    .setLabel("tv_list_detail_news_detail" + programme)
                    .build());
            // A news item opens in the web event screen through openWebUrl, which needs a
            // logged-in account.
            openWebUrl(item.getLink());
        }

    }

    public final void sendChat(int Type, String programme, String mid) {

        TVChatCreate data = new TVChatCreate();
        // Both fields are read before any branch, so the typed nickname survives the field being
        // cleared below.
        String nickName = mEditTextNickName.getText().toString();
        String messageText = mEditTextMessage.getText().toString();
        data.setMID(mid);
        data.setProgramme(programme);

        if (Type == NICK_NAME_TYPE) {

            data.setNickName(nickName);

            // hide keyboard
            KeyboardUtils.hideKeyboard(getApplicationContext(), mEditTextNickName);
            // The input enters its waiting state first. A blank name then undoes that state and
            // returns without calling the server.
            mButtonSendNickName.setVisibility(View.GONE);
            mProgressBarInputNickName.setVisibility(View.VISIBLE);
            mEditTextNickName.setText("");
            mEditTextNickName.setHint(getResources().getString(R.string.tv_chat_edittext_hint_inputting_nick_name));
            mEditTextNickName.setEnabled(false);

            if (!StringUtils.isNotBlank(nickName)) {
                mEditTextNickName.setEnabled(true);
                mEditTextNickName.setHint(getResources().getString(R.string.tv_chat_edittext_hint_input_nick_name));
                mProgressBarInputNickName.setVisibility(View.GONE);
                mButtonSendNickName.setVisibility(View.VISIBLE);
                return;
            }
            DataProvider.getInstance()
                    .getServerAPI()
                    .tvChatNickName(data)
                    .enqueue(new APIResponseHandler<TVChatCreateResult>(getApplicationContext()) {
                        @Override
                        public void success(TVChatCreateResult result) {
                            // The nickname and user type returned by the server, not the typed
                            // text, are stored. They are then sent with every chat message from
                            // this screen.
                            userType = result.getUserType();
                            BuyTVActivity.this.nickName = result.getNickName();

                            showToast(BuyTVActivity.this.nickName + getResources().getString(R.string.tv_chat_toast_message));
                            mProgressBarInputNickName.setVisibility(View.GONE);
                            mLayoutInputNickName.setVisibility(View.GONE);
                            mLayoutInputMessage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void failure(ServerError error) {
                            new SyvaTixErrorHandler(getApplicationContext(), null, true) {
                                @Override
                                public void onUnknownError(String title, String message, String date) {
                                    super.onUnknownError(title, message, date);
                                }
                            }.handled(error);
                            // On failure the field is re-enabled with the original hint so the
                            // user can try again.
                            mEditTextNickName.setEnabled(true);
                            mEditTextNickName.setHint(getResources().getString(R.string.tv_chat_edittext_hint_input_nick_name));
                            mProgressBarInputNickName.setVisibility(View.GONE);
                            mButtonSendNickName.setVisibility(View.VISIBLE);
                        }
                    });
        } else if (Type == MESSAGE_TYPE) {

            // A blank message only greys out the send button; nothing is added or sent.
            if (!StringUtils.isNotBlank(messageText)) {
                mButtonSendMessage.setBackgroundResource(R.drawable.ic_send_dis);
                return;
            }
            // push() creates a new key under programme/mid/messages. The same key is sent as the
            // message id, so when the database child with that key arrives, chatListener
            // recognizes it as this message and skips it.
            String chatId = DatabaseProvider.getInstance().getReference(programme).child(mid).child(MESSAGES_PATH).push().getKey();

            data.setNickName(this.nickName);
            data.setUserType(userType);
            data.setMessage(messageText);
            data.setMessageId(chatId);

            // The message appears and the view scrolls to it before the server replies. The server
            // callbacks do not remove it again.
            BuyTVChatContent chatContent = new BuyTVChatContent(messageText, this.nickName, userType);
            this.pendingChatContent = chatContent;
            this.chatMessages.add(chatContent);
            this.chatMessageIds.add(chatId);
            chatAdapter.notifyItemInserted(this.chatMessages.size() - 1);

            mRecycleViewChat.scrollToPosition(this.chatMessages.size()-1);
            mEditTextMessage.setText("");

            DataProvider.getInstance()
                    .getServerAPI()
                    .tvChatMessage(data)
                    .enqueue(new APIResponseHandler<TVChatCreateResult>(getApplicationContext()) {
                        @Override
                        public void success(TVChatCreateResult result) {
                        }

                        @Override
                        public void failure(ServerError error) {
                            new SyvaTixErrorHandler(getApplicationContext(), null, true) {
                                @Override
                                public void onUnknownError(String title, String message, String date) {
                                    super.onUnknownError(title, message, date);
                                }
                            }.handled(error);
                        }
                    });
        }
    }

    private void launchLoginFromPlay(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(BuyTVActivity.this, LoginActivity.class);
        // Code 206 tells onActivityResult to reload the detail once the user is logged in.
        startActivityForResult(intent, 206);
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    public static void ignorePlayDialog(DialogInterface dialogInterface, int i) {
    }

    @OnClick(R.id.img_tv_play)
    public void onPlayClick() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(BuyTVActivity.this);
        // The play image is visible only while the stream is locked. This prompt therefore asks
        // the user to log in, and cancelling does nothing.
        dialog.setTitle(R.string.dialog_title_prompt).setMessage(R.string.dialog_message_login_first_tv).setPositiveButton(R.string.dialog_action_login, (dialogInterface, i) -> launchLoginFromPlay(dialogInterface, i)).setNegativeButton(R.string.dialog_action_cancel, (dialogInterface, i) -> ignorePlayDialog(dialogInterface, i));
        dialog.create().show();
    }

    private void launchLoginFromSubscribe(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(BuyTVActivity.this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TV_PROGRAMME", programme);
        bundle.putBoolean("subFromDetail", true);
        intent.putExtras(bundle);
        // Code 205 marks the programme subscribed on return. The extras pass the programme and a
        // flag to the login screen.
        startActivityForResult(intent, 205);
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    public static void ignoreSubscribeDialog(DialogInterface dialogInterface, int i) {
    }

    @OnClick(R.id.layout_tv_subscribe)
    public void onSubscribeClick() {
        if (isLoggedIn()) {
            // A logged-in tap flips the local state first and then syncs it with the server in
            // updateSubscription.
            subscribed = !subscribed;
            updateSubscription();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(BuyTVActivity.this);
            dialog.setTitle(R.string.dialog_title_prompt).setMessage(R.string.dialog_message_login_first_tv).setPositiveButton(R.string.dialog_action_login, (dialogInterface, i) -> launchLoginFromSubscribe(dialogInterface, i)).setNegativeButton(R.string.dialog_action_cancel, (dialogInterface, i) -> ignoreSubscribeDialog(dialogInterface, i));
            dialog.create().show();
        }
    }

    public final void updateSubscription() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        String label = "tv_list_detail_subscription";
        if (!subscribed) label += "_cancel";
        label += programme;
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("tv_list_detail")
                .setAction("tap")
                .setLabel(label)
                .build());

        // The button is updated before the request as if it will succeed. The callbacks then call
        // showSubscribed to keep or revert it: a failed subscribe ends false, and a failed
        // unsubscribe ends true.
        TVRelativeVideo data = new TVRelativeVideo();
        data.setProgramme(programme);
        if (subscribed) {
            updateSubscribeButton(subscribed);
            DataProvider.getInstance()
                    .getServerAPI()
                    .sendTVSubscribed(data)
                    .enqueue(new APIResponseHandler<TVResult>(getApplicationContext()) {
                        @Override
                        public void success(TVResult result) {
                            try {
                                Log.d(TAG, "sub successfully.");
                                // Only a successful subscribe also saves the programme and
                                // intentMid through AccountTokenSaver.
                                if (result.getResult()) {
                                    Toast.makeText(BuyTVActivity.this, getString(R.string.sub_success), Toast.LENGTH_SHORT).show();
                                    AccountTokenSaver.saveSubscribed(getApplicationContext(), programme, intentMid);
                                    // A renewed token repeats the call after failure reverted the state.
                                    showSubscribed(true);
                                } else {
                                    // A false result shows the server's message and reverts the
                                    // button to unsubscribed.
                                    Toast.makeText(BuyTVActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                    showSubscribed(false);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void failure(ServerError error) {
                            new SyvaTixErrorHandler(BuyTVActivity.this, TAG, false).handled(error);
                            showSubscribed(false);
                        }
                    });
        } else {
            updateSubscribeButton(subscribed);
            DataProvider.getInstance()
                    .getServerAPI()
                    .removeTVSubscribed(data)
                    .enqueue(new APIResponseHandler<TVResult>(getApplicationContext()) {
                        @Override
                        public void success(TVResult result) {
                            try {
                                Log.d(TAG, "remove sub successfully.");
                                // A false result on removal shows the server's message and
                                // restores the subscribed state.
                                if (result.getResult()) {
                                    Toast.makeText(BuyTVActivity.this, getString(R.string.remove_sub_success), Toast.LENGTH_SHORT).show();
                                    showSubscribed(false);
                                } else {
                                    Toast.makeText(BuyTVActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                    showSubscribed(true);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void failure(ServerError error) {
                            new SyvaTixErrorHandler(BuyTVActivity.this, TAG, false).handled(error);
                            showSubscribed(true);
                        }
                    });
        }
    }

    /** Keeps the subscription state and shows it on the button. */
    private void showSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        updateSubscribeButton(subscribed);
    }

    public final void updateSubscribeButton(boolean subscribed) {
        int buttonUnsubscribeColor = ContextCompat.getColor(this, R.color.house_loan_edittext_focus_background);
        int buttonSubscribeColor = ContextCompat.getColor(this, R.color.house_reservation_default_text);

        if (subscribed) {
            mTextSubscribe.setTextColor(buttonSubscribeColor);
            mTextSubscribe.setText(getString(R.string.button_tv_sub));
            mLayoutSubscribe.setBackgroundResource(R.drawable.corner_lay_green_curved_solid);
            mImgSubscribe.setBackgroundResource(R.drawable.ic_tvbooked);
        } else {
            mTextSubscribe.setTextColor(buttonUnsubscribeColor);
            mTextSubscribe.setText(getString(R.string.button_tv_non_sub));
            mLayoutSubscribe.setBackgroundResource(R.drawable.corner_lay_green_curved);

            mImgSubscribe.setBackgroundResource(R.drawable.ic_tvadd);
        }
        // Every call posts a SubscribeEvent, including the call from bindDetail on each load, so
        // subscribers on the default bus learn the current state.
        EventBus.getDefault().post(new SubscribeEvent(subscribed, programme));
    }

    @OnClick(2131362250)
    public void onInfoOnOff() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("tv_list_detail")
                .setAction("tap")
                .setLabel("tv_list_detail_description" + programme)
                .build());
        // Toggles the description panel and its arrow icon together through updateInfoVisibility.
        infoExpanded = !infoExpanded;
        updateInfoVisibility();
    }

    @OnClick(2131362432)
    public void onLoginFirstClick() {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("tv_list_detail_chat")
                .setAction("tap")
                .setLabel("tv_list_detail_chat_live_member_" + programme)
                .build());
        // Started without a request code, so no result comes back here. onLoginStateChange reacts
        // to the login instead.
        startActivity(new Intent(BuyTVActivity.this, LoginActivity.class));
    }

    @OnClick(R.id.layout_tv_short)
    public void onShortTextClick() {
        // Acts only when the detail supplied a news link. When it did not, bindDetail hides this
        // row.
        if (StringUtils.isNotBlank(newsLink)) {
            Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("tv_list_detail")
                    .setAction("tap")
                    .setLabel("tv_list_detail_textssence" + programme)
                    .build());
            openWebUrl(newsLink);
        }
    }

    /**
     * Runs on every resume. Besides WebView settings, it collapses the info panel and re-selects
     * the saved tab. Calling onPageSelected directly refreshes the active flags of the lists and
     * also sends a tab analytics event.
     */
    public void openWebSettings() {
        // 啟用 WebView 的 JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));

        // Lets a secure page load some insecure content, following the WebView compatibility mode.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setWebViewClient(new BuyTVActivity.TvWebViewClient());

        mWebView.setWebChromeClient(new FullscreenChromeClient());

        infoExpanded = false;
        mInfoLayout.setVisibility(View.GONE);
        mImgInfoArrow.setBackgroundResource(R.drawable.ic_arrow_on);

        if (pageListener != null) {
            mViewPager.setCurrentItem(currentTab);
            pageListener.onPageSelected(currentTab);
        }
    }

    // Keeps every link inside the WebView
    public class TvWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps link navigation inside
            // this WebView.
            view.loadUrl(url);
            return true;
        }
    }

    // Shows the video's custom view full screen in landscape
    public class FullscreenChromeClient extends WebChromeClient {
        /**
         * Saved when a custom view is shown and used again when it is hidden.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalUiVisibility;


        @Override
        public Bitmap getDefaultVideoPoster() {

            if (BuyTVActivity.this == null) {
                return null;
            }
            return BitmapFactory.decodeResource(BuyTVActivity.this.getApplicationContext().getResources(), 2130837573);
        }



        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // Restores the saved UI flags. Portrait is then requested after the saved orientation,
            // so the screen ends in portrait as onResume also requests.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            setRequestedOrientation(this.originalOrientation);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Tells the WebView the custom view is gone, then drops the callback so a later show
            // starts fresh.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // A second show request while one view is active hides the current view and does not
            // show the new one.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before switching to landscape so onHideCustomView can restore them.
            this.originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // The custom view is added to the window's decor view at full width and height,
            // covering the whole activity.
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView())
                    .addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * STATUS_ZERO never locks, and STATUS_ONE locks when logged out. STATUS_TWO locks only when
     * logged out and not on air. For example, "2", logged out and live gives !(false || true) =
     * false, so the stream plays; the same programme off air is locked.
     */
    public final boolean isStreamLocked() {
        boolean enforceLogin = false;

        switch (this.watchLimit) {
            case STATUS_ZERO:
                enforceLogin = false;
                break;

            case STATUS_ONE:
                enforceLogin = !isLoggedIn();
                break;

            case STATUS_TWO:
                enforceLogin = !(isLoggedIn() || this.onAir);
                break;
        }
        return enforceLogin;
    }

    public final void updateInfoVisibility() {
        mInfoLayout.setVisibility(infoExpanded ? View.VISIBLE : View.GONE);
        mImgInfoArrow.setBackgroundResource(infoExpanded ? R.drawable.ic_arrow_off : R.drawable.ic_arrow_on);
    }

    /**
     * A locked stream hides the WebView and shows the cover image with a play button, whose tap
     * asks the user to log in.
     */
    public final void updateStreamVisibility() {
        if (isStreamLocked()) {
            mWebView.setVisibility(View.GONE);
            mStreamCover.setVisibility(View.VISIBLE);
            mStreamCoverLayout.setVisibility(View.VISIBLE);
            mStreamPlay.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mStreamCover.setVisibility(View.GONE);
            mStreamCoverLayout.setVisibility(View.GONE);
            mStreamPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Both targets may be null. For example, shareItem exists only after the options menu has been
     * created.
     */
    public final void setLoading(boolean loading) {
        if (mLoadingLayout != null)
            mLoadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);

        if (shareItem != null)
            shareItem.setEnabled(!loading);
    }

    public final void loadDetail(String mid) {

        setLoading(true);

        // The lists are reset and their no-data views hidden before the request, so earlier empty
        // states are not shown while loading.
        videoList.setCustomView();
        videoList.setNoDataLayout(View.GONE);
        newsList.setCustomView();
        newsList.setNoDataLayout(View.GONE);

        DataProvider.getInstance()
                .getServerAPI()
                .getTVDetail(programme, mid)
                .enqueue(new APIResponseHandler<TVDetailResult>(getApplicationContext()) {
                    @Override
                    public void success(TVDetailResult result) {
                        try {
                            Log.d(TAG, "Data fetched successfully.");
                            TVDetail detail = result.getResult();
                            // Old rows are cleared before the new ones are set, because a tap on a
                            // related video reuses the same two lists.
                            videoList.clearVideoData();
                            newsList.clearNewsData();

                            videoList.setVideoData(detail.getVideos());
                            newsList.setNewsData(detail.getNews());

                            videos = detail.getVideos();
                            news = detail.getNews();

                            BuyTVActivity.this.mid = detail.getmId();
                            // Paging continues after the rows returned with the detail; for
                            // example, 10 rows gives an offset of 11.
                            pageOffset = videos.size()+1;
                            if (detail.getVideos().size() == 0) {
                                videoList.setNoDataLayout(View.VISIBLE);
                            } else {
                                videoList.setNoDataLayout(View.GONE);
                                videoList.scrollToTop();
                                // Fewer than 10 rows is taken as the full count, and 10 or more
                                // sets 11. For example, 7 rows gives 7 and 12 rows gives 11.
                                if (detail.getVideos().size() < 10) {
                                    videoCount = detail.getVideos().size();
                                } else {
                                    videoCount = 11;
                                }
                                videoList.setHasMoreItem(videoCount);
                            }
                            if (detail.getNews().size() == 0) {
                                newsList.setNoDataLayout(View.VISIBLE);
                            } else {
                                newsList.setNoDataLayout(View.GONE);

                            }
                            // Order matters here. bindDetail sets onAir, which setupChatInput
                            // reads to choose live or review mode. The returned mid is stored
                            // before bindChatRefs and saveProgramme use it.
                            bindDetail(detail);

                            setLoading(false);

                            setupChatInput();

                            bindChatRefs(programme, BuyTVActivity.this.mid);
                            //儲存查看video
                            AccountTokenSaver.saveProgramme(getApplicationContext(), programme, BuyTVActivity.this.mid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            setLoading(false);
                        }
                    }

                    @Override
                    public void failure(ServerError error) {
                        new SyvaTixErrorHandler(BuyTVActivity.this, TAG, false).handled(error);
                        // On failure both lists report zero more items, so neither asks for
                        // further pages.
                        videoList.setHasMoreItem(0);
                        newsList.setHasMoreItem(0);
                    }
                });
    }

    public final void setupChatInput() {
        // Runs after the first layout and after each detail load. It collapses the sheet and picks
        // the input row: the login prompt when logged out, nickname entry when logged in. Review
        // mode below hides all three rows.
        setupBottomSheet(false);
        boolean isLogin = isLoggedIn();

        if (isLogin) {
            mLayoutLoginFirst.setVisibility(View.GONE);
            mLayoutInputMessage.setVisibility(View.GONE);
            mLayoutInputNickName.setVisibility(View.VISIBLE);
        } else {
            mLayoutLoginFirst.setVisibility(View.VISIBLE);
            mLayoutInputNickName.setVisibility(View.GONE);
            mLayoutInputMessage.setVisibility(View.GONE);
        }

        // Set notice default txt status
        mTextViewDescription.setMaxLines(1);
        mButtonExpand.setVisibility(View.VISIBLE);
        mButtonCollapse.setVisibility(View.GONE);
        CoordinatorLayout.MarginLayoutParams mMarginLayoutParams = ((CoordinatorLayout.MarginLayoutParams) mFloatingButtonBackBottom.getLayoutParams());
        if (onAir) {
            mTextViewChatTitle.setText(R.string.tv_chat_title_live_chat);
            mViewOnAir.setVisibility(View.VISIBLE);
            mEditTextNickName.setHint(getResources().getString(R.string.tv_chat_edittext_hint_input_nick_name));
            mEditTextNickName.setEnabled(true);
            mEditTextNickName.setText("");
            mButtonSendNickName.setVisibility(View.VISIBLE);
            mProgressBarInputNickName.setVisibility(View.GONE);
            // Live chat lifts the jump button by a ninth of the display; for example, 1920 / 9 =
            // 213 px by integer division. Review mode uses a fixed 50.
            mMarginLayoutParams.setMargins(0, 0, 0, display.getHeight() / 9);
        } else {
            mTextViewChatTitle.setText(R.string.tv_chat_title_message_review);
            mViewOnAir.setVisibility(View.INVISIBLE);
            mLayoutInputMessage.setVisibility(View.GONE);
            mLayoutInputNickName.setVisibility(View.GONE);
            mLayoutLoginFirst.setVisibility(View.GONE);

            mMarginLayoutParams.setMargins(0, 0, 0, 50);

        }
        // The edited params object is the button's own, so requestLayout and setLayoutParams apply
        // the new margin.
        mFloatingButtonBackBottom.requestLayout();
        mFloatingButtonBackBottom.setLayoutParams(mMarginLayoutParams);

        mRecycleViewChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the jump button hides if the last visible row is within
                // the final ten. With 50 messages, position 40 or later hides it and 30 shows it.
                // Dragging always hides it.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(position >= chatMessages.size()-10){
                        mFloatingButtonBackBottom.hide();
                    }else{
                        mFloatingButtonBackBottom.show();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    mFloatingButtonBackBottom.hide();
                }

                // scrolledAway stays true unless the newest message is visible, and chatListener
                // uses it to decide whether to auto-scroll.
                scrolledAway = true;
                if (position == chatMessages.size() - 1) {
                    scrolledAway = false;
                }
            }
        });
        // Keyboard visibility switches the sheet between the fixed expanded ratio and the height
        // derived from the layout.
        KeyboardObserver.observe(this, isVisible -> {
            applySheetState(isVisible);
        });
        // Both watchers toggle both send icons, so text in either field switches the icons of both
        // buttons.
        this.mEditTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    mButtonSendMessage.setBackgroundResource(R.drawable.ic_send_dis);
                    mButtonSendNickName.setBackgroundResource(R.drawable.ic_send_dis);
                } else {
                    mButtonSendMessage.setBackgroundResource(R.drawable.ic_send);
                    mButtonSendNickName.setBackgroundResource(R.drawable.ic_send);
                }
            }
        });

        this.mEditTextNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    mButtonSendMessage.setBackgroundResource(R.drawable.ic_send_dis);
                    mButtonSendNickName.setBackgroundResource(R.drawable.ic_send_dis);
                } else {
                    mButtonSendMessage.setBackgroundResource(R.drawable.ic_send);
                    mButtonSendNickName.setBackgroundResource(R.drawable.ic_send);
                }

            }
        });

        this.mEditTextMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the message field has text to scroll, the parent is kept from taking the
                // touch until the finger lifts. Returning false leaves the normal EditText
                // handling in place.
                if (view.getId() == R.id.edittext_message && isTextScrollable(mEditTextMessage)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    public final boolean isTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the laid-out text height minus the visible height inside the padding. With
        // 400 px of text in a 200 px field and 20 px padding on each side, it is 240, so scrollY 0
        // counts as scrollable. Shorter text gives a negative range and false.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight()
                        - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        if (scrollRange == 0)
            return false;

        return ((scrollY > 0) || (scrollY < scrollRange - 1));
    }

    public final void showToast(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View Layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
        TextView textTitleToast = Layout.findViewById(R.id.textView_toast_message);
        textTitleToast.setText(text);
        // The offset is a ninth of the display height by integer division; for example, 1920 gives
        // 213. It is stored in sheetHeight, which applySheetHeight also writes.
        sheetHeight = display.getHeight() / 9;
        Toast mToast = new Toast(getApplicationContext());
        mToast.setGravity(Gravity.BOTTOM, 0, (int) sheetHeight);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(Layout);
        mToast.show();
    }

    /**
     * Only a login is handled, replacing the login prompt with nickname entry. A logout event
     * changes nothing here.
     */
    @Subscribe
    public void onLoginStateChange(LoginStateEvent event) {
        if (event.isLoggedIn()) {
            mLayoutLoginFirst.setVisibility(View.GONE);
            mLayoutInputNickName.setVisibility(View.VISIBLE);
        }
    }

    public final void bindDetail(TVDetail detail) {

        // Marks the detail as loaded so onBackPressed returns the programme and subscribed state.
        detailLoaded = true;
        subscribed = detail.getSubscribed();
        newsLink = detail.getNewsLink();

        // The WebView loads the stream link whether or not the stream is locked.
        // updateStreamVisibility at the end only hides the view.
        mWebView.loadUrl(detail.getYoutubeLink());

        Picasso.get()
                .load(detail.getProfilePhoto())
                .fit()
                .error(R.drawable.preload_owner)
                .transform(new CircleTransform())
                .into(mOwnerImg);

        Picasso.get()
                .load(detail.getImage())
                .fit()
                .error(R.drawable.preload_stream_android)
                .into(mStreamCover);

        mTitle.setText(detail.getTitle());
        mInfo.setText(detail.getBrief());
        mProgrammeName.setText(detail.getProgrammeName());
        // Spaces in the period become line breaks, so a start and end separated by a space show on
        // two lines.
        mTimePeriod.setText(detail.getTimePeriod().replace(" ", "\n"));

        int statusOnAirColor = ContextCompat.getColor(this, R.color.cover_orange);
        int statusNonLiveColor = ContextCompat.getColor(this, R.color.house_loan_edittext_focus_background);
        //set subscribe button
        updateSubscribeButton(detail.getSubscribed());

        // This visibility is set twice, and the later block wins: a state of 0 leaves the button
        // invisible but still taking up space.
        if (detail.getProgrammeState() == 0) {
            mLayoutSubscribe.setVisibility(View.GONE);
        } else {
            mLayoutSubscribe.setVisibility(View.VISIBLE);
        }

        if (detail.getOnAir()) {
            mTextOnAir.setVisibility(View.VISIBLE);
            mTextMember.setVisibility(View.GONE);
            mTimePeriod.setTextColor(statusOnAirColor);
        } else {
            mTextOnAir.setVisibility(View.GONE);
            mTextMember.setVisibility(View.VISIBLE);
            mTimePeriod.setTextColor(statusNonLiveColor);
        }

        if (detail.getProgrammeState() == 0) {
            mLayoutSubscribe.setVisibility(View.INVISIBLE);
        } else {
            mLayoutSubscribe.setVisibility(View.VISIBLE);
        }

        watchLimit = detail.getWatchLimit();
        this.onAir = detail.getOnAir();
        // The watch limit then overrides the on-air and member labels set above. With 0, only the
        // on-air label may show. With 1 or 2, a programme off air shows the member label instead.
        switch (watchLimit) {
            case STATUS_ZERO:
                mTextOnAir.setVisibility(onAir ? View.VISIBLE : View.GONE);
                mTextMember.setVisibility(View.GONE);
                break;

            case STATUS_ONE:
            case STATUS_TWO:
                mTextOnAir.setVisibility(onAir ? View.VISIBLE : View.GONE);
                mTextMember.setVisibility(onAir ? View.GONE : View.VISIBLE);
                break;
        }

        if (mShortText != null) {
            mShortText.setVisibility((!StringUtils.isBlank(newsLink)) ?
                    View.VISIBLE : View.GONE);
        }

        videoLink = detail.getVideoLink();
        // The share intent is built with the menu, which came before the detail.
        invalidateOptionsMenu();

        // The info panel is collapsed on every load. The stream cover is recomputed from the new
        // watch limit and onAir.
        infoExpanded = false;
        updateInfoVisibility();
        updateStreamVisibility();
    }


    public final void bindChatRefs(String programme, String mid) {

        // Nothing is rebound without a mid, so any earlier refs and listeners stay attached.
        if (mid == null) return;

        if (videoRef != null) {
            videoRef.removeEventListener(videoListener);
        }
        // Each listener is removed from both the old ref and the new one before being added, so it
        // is registered once on the node even when the mid is unchanged. The sheet is hidden and
        // the padding reset until videoListener decides again.
        videoRef = DatabaseProvider.getInstance().getReference(programme).child(mid);
        if (videoListener != null) {
            videoRef.removeEventListener(videoListener);
            mLayoutBottomSheet.setVisibility(View.GONE);
            mViewPager.setPadding(0,0,0,0);
        }
        videoRef.addEventListener(videoListener);

        if (chatRef != null) {
            chatRef.removeEventListener(chatListener);
        }
        chatRef = DatabaseProvider.getInstance().getReference(programme).child(mid).child(MESSAGES_PATH);
        if (chatListener != null) {
            chatRef.removeEventListener(chatListener);
            // The chat list is emptied before attaching, so only messages delivered for the new
            // node are shown.
            this.chatMessages.clear();
            chatAdapter.notifyDataSetChanged();
        }
        chatRef.addEventListener(chatListener);

        mTextViewDescription.setMaxLines(1);
        if (noticeRef != null) {
            noticeRef.removeEventListener(noticeListener);
        }
        // The notice keeps its single-line limit, and its text is cleared until noticeListener
        // delivers the new node's notice.
        noticeRef = DatabaseProvider.getInstance().getReference(programme).child(mid).child(NOTICE_PATH);
        if(noticeListener != null){
            noticeRef.removeEventListener(noticeListener);
            mTextViewDescription.setText("");
        }
        noticeRef.addEventListener(noticeListener);
        listenersAttached = true;
    }


    private void applySheetState(boolean expanded) {
        if (expanded) {
            applySheetHeight(2);
        } else {
            applySheetHeight(3);
        }
    }

    // mode 1: initial layout, 2: keyboard shown, 3: keyboard hidden
    public final void applySheetHeight(int mode) {
        // Modes 1 and 3 size the sheet to the space below the video, toolbar and subscribe row;
        // for example, 1920 - 608 - 168 - 120 = 1024 px. Mode 2 uses 51% of the display, 979 px
        // for 1920. Any other mode reuses the last sheetHeight.
        switch (mode) {
            case 1:
                sheetHeight = display.getHeight() - videoViewHeight - toolbarHeight - subscribeHeight;
                break;

            case 2:
                sheetHeight = display.getHeight() * SHEET_EXPANDED_RATIO;
                break;

            case 3:
                sheetHeight = display.getHeight() - videoViewHeight - toolbarHeight - subscribeHeight;
                break;
        }
        mLayoutBottomSheet.getLayoutParams().height = (int) sheetHeight;
        mLayoutBottomSheet.requestLayout();
        // Asks the behavior to lay out the sheet again so the new height takes effect. bottomSheet
        // must already have been set by setupBottomSheet.
        bottomSheet.onLayoutChild(mCoordinatorLayout, mLayoutBottomSheet, 0);
    }

    public final boolean isLoggedIn() {
        return AccountProvider.getInstance().isLogin();
    }

    public final void openWebUrl(String url) {
        AccountInfoRecord accountInfo = AccountProvider.getInstance().getAccountInfo();

        // Nothing opens without account info, so a logged-out user's tap has no effect.
        if (accountInfo != null) {
            // The device id, member token and app version are each Base64-encoded without line
            // wraps. If the version lookup fails, v3 stays empty.
            String und = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String memberToken = accountInfo.memberToken;
            String vID = "";
            String v1 = Base64.encodeToString(und.getBytes(), Base64.NO_WRAP);
            String v2 = Base64.encodeToString(memberToken.getBytes(), Base64.NO_WRAP);
            try {
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                vID = Base64.encodeToString(version.getBytes(), Base64.NO_WRAP);
            } catch (Exception e4){
                e4.printStackTrace();
            }
            String v3 = vID;
            Uri nextUrl = Uri.parse(url);
            // The member's token and device id go only to pages on the app's own server.
            if (StringUtils.equals(nextUrl.getHost(), Uri.parse(DataProvider.serverUrl()).getHost())) {
                nextUrl = nextUrl
                        .buildUpon()
                        .appendQueryParameter("v1", v1)
                        .appendQueryParameter("v2", v2)
                        .appendQueryParameter("v3", v3)
                        .build();
            }

            // The URL, with or without the added parameters, opens in the event screen with a
            // blank title.
            Intent intent = new Intent(BuyTVActivity.this, BuySettingsEventActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("eventTitle", " ");
            bundle.putString("eventURL", nextUrl.toString());
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }
    }


}
