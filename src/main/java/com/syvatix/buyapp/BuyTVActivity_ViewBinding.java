/*
 * Connects a BuyTVActivity to the views under source. The constructor finds each required id and
 * stores typed references in the activity's fields, among them the toolbar, web view, pager and
 * tabs, chat list and the message and nickname inputs. It attaches debounced click listeners that
 * forward to activity handlers. Most handlers take no argument, but both send buttons go to
 * onButtonSendClicked with the clicked view. Views that got a listener are also kept here so that
 * unbind can detach them. Build it on the UI thread once the layout is in place, and call unbind
 * once; a second call throws IllegalStateException.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.noties.scrollable.ScrollableLayout;

/**
 * The eleven View fields below hold the views that were given click listeners, kept only so unbind
 * can clear those listeners; views bound without a handler are not stored here.
 */
public class BuyTVActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and a second unbind call detects
   * this and throws.
   */
  public BuyTVActivity target;

  public View layoutTvShortView;

  public View layoutTvSubscribeView;

  public View imgTvArrowView;

  public View imgTvPlayView;

  public View buttonSendMessageView;

  public View buttonSendNickNameView;

  public View layoutLoginFirstView;

  public View buttonExpandNoticeView;

  public View buttonCollapseNoticeView;

  public View loadMessageButtonView;

  public View bottomSheetClickView;

  @UiThread
  public BuyTVActivity_ViewBinding(final BuyTVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the class check in one call and is used for views
    // with no click handler. For example, toolbar_tv must be an androidx appcompat Toolbar or the
    // cast fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_tv, "field 'mWebView'", WebView.class);
    // The class check also covers third-party types, so scroll_tv must be a ScrollableLayout from
    // that library and viewpager_tv an androidx ViewPager.
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_tv, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.layout_tv_header, "field 'mHeader'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_tv, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs_tv, "field 'mTabs'", TabLayout.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.text_tv_info, "field 'mInfo'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_tv_info, "field 'mInfoLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast into mShortText,
    // kept for unbind and then given a listener. onShortTextClick takes no argument and so never
    // receives the view.
    view = Utils.findRequiredView(source, R.id.layout_tv_short, "field 'mShortText' and method 'onShortTextClick'");
    target.mShortText = Utils.castView(view, R.id.layout_tv_short, "field 'mShortText'", LinearLayout.class);
    layoutTvShortView = view;
    // The debounce flag is static across all DebouncingOnClickListener instances, so a tap here
    // also blocks taps on every other bound control until the re-enable post runs on the main
    // thread. The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShortTextClick();
      }
    });
    target.mOwnerImg = Utils.findRequiredViewAsType(source, R.id.img_tv_owner, "field 'mOwnerImg'", ImageView.class);
    target.mProgrammeName = Utils.findRequiredViewAsType(source, R.id.text_tv_name, "field 'mProgrammeName'", TextView.class);
    target.mTimePeriod = Utils.findRequiredViewAsType(source, R.id.text_tv_datetime, "field 'mTimePeriod'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_tv_title, "field 'mTitle'", TextView.class);
    target.mImgSubscribe = Utils.findRequiredViewAsType(source, R.id.img_tv_subscribe, "field 'mImgSubscribe'", ImageView.class);
    target.mTextSubscribe = Utils.findRequiredViewAsType(source, R.id.text_tv_subscribe, "field 'mTextSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tv_subscribe, "field 'mLayoutSubscribe' and method 'onSubscribeClick'");
    target.mLayoutSubscribe = Utils.castView(view, R.id.layout_tv_subscribe, "field 'mLayoutSubscribe'", LinearLayout.class);
    layoutTvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick();
      }
    });
    target.mTextOnAir = Utils.findRequiredViewAsType(source, R.id.text_tv_on_air, "field 'mTextOnAir'", TextView.class);
    target.mTextMember = Utils.findRequiredViewAsType(source, R.id.text_tv_member, "field 'mTextMember'", TextView.class);
    // The arrow image is kept as mImgInfoArrow and also toggles through onInfoOnOff; the binding
    // itself changes no view state.
    view = Utils.findRequiredView(source, R.id.img_tv_arrow, "field 'mImgInfoArrow' and method 'onInfoOnOff'");
    target.mImgInfoArrow = Utils.castView(view, R.id.img_tv_arrow, "field 'mImgInfoArrow'", ImageView.class);
    imgTvArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoOnOff();
      }
    });
    // Bound as a plain View with no cast, so any view class under view_tv_cover is accepted.
    target.mStreamCoverLayout = Utils.findRequiredView(source, R.id.view_tv_cover, "field 'mStreamCoverLayout'");
    target.mStreamCover = Utils.findRequiredViewAsType(source, R.id.img_tv_cover, "field 'mStreamCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_tv_play, "field 'mStreamPlay' and method 'onPlayClick'");
    target.mStreamPlay = Utils.castView(view, R.id.img_tv_play, "field 'mStreamPlay'", ImageView.class);
    imgTvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_tv_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLayoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mLayoutBottomSheet'", LinearLayout.class);
    target.mImageViewBottomSheetIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_icon, "field 'mImageViewBottomSheetIcon'", ImageView.class);
    target.mRecycleViewChat = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleViewChat'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mLayoutInputMessage = Utils.findRequiredViewAsType(source, R.id.input_area_message, "field 'mLayoutInputMessage'", ScrollView.class);
    target.mEditTextMessage = Utils.findRequiredViewAsType(source, R.id.edittext_message, "field 'mEditTextMessage'", EditText.class);
    // Both send buttons share onButtonSendClicked and pass the clicked view, so that view is the
    // only thing that tells a message send from a nickname send.
    view = Utils.findRequiredView(source, R.id.button_send_message, "field 'mButtonSendMessage' and method 'onButtonSendClicked'");
    target.mButtonSendMessage = Utils.castView(view, R.id.button_send_message, "field 'mButtonSendMessage'", ImageButton.class);
    buttonSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSendClicked(v);
      }
    });
    target.mLayoutInputNickName = Utils.findRequiredViewAsType(source, R.id.input_area_nick_name, "field 'mLayoutInputNickName'", ScrollView.class);
    target.mEditTextNickName = Utils.findRequiredViewAsType(source, R.id.edittext_nick_name, "field 'mEditTextNickName'", EditText.class);
    // Second caller of onButtonSendClicked; it sits next to the nickname input area bound just
    // above it.
    view = Utils.findRequiredView(source, R.id.button_send_nick_name, "field 'mButtonSendNickName' and method 'onButtonSendClicked'");
    target.mButtonSendNickName = Utils.castView(view, R.id.button_send_nick_name, "field 'mButtonSendNickName'", ImageButton.class);
    buttonSendNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSendClicked(v);
      }
    });
    // The login prompt layout is both kept as a field and made clickable through
    // onLoginFirstClick.
    view = Utils.findRequiredView(source, R.id.layout_login_first, "field 'mLayoutLoginFirst' and method 'onLoginFirstClick'");
    target.mLayoutLoginFirst = Utils.castView(view, R.id.layout_login_first, "field 'mLayoutLoginFirst'", LinearLayout.class);
    layoutLoginFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginFirstClick();
      }
    });
    target.mTextViewChatTitle = Utils.findRequiredViewAsType(source, R.id.textView_chat_title, "field 'mTextViewChatTitle'", TextView.class);
    // Plain View with no cast, like the cover layout above.
    target.mViewOnAir = Utils.findRequiredView(source, R.id.on_air, "field 'mViewOnAir'");
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mTextViewDescription'", TextView.class);
    // Expand and collapse are two separate buttons with separate handlers; nothing in this binding
    // keeps only one of them visible.
    view = Utils.findRequiredView(source, R.id.button_expand_notice, "field 'mButtonExpand' and method 'onExpandNoticeClick'");
    target.mButtonExpand = Utils.castView(view, R.id.button_expand_notice, "field 'mButtonExpand'", ImageButton.class);
    buttonExpandNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_collapse_notice, "field 'mButtonCollapse' and method 'onCollapseNoticeClick'");
    target.mButtonCollapse = Utils.castView(view, R.id.button_collapse_notice, "field 'mButtonCollapse'", ImageButton.class);
    buttonCollapseNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollapseNoticeClick();
      }
    });
    // The FloatingActionButton under load_message_button is stored as mFloatingButtonBackBottom
    // and calls onFloatingButtonClick, so the id and the field name differ and this line is what
    // links them.
    view = Utils.findRequiredView(source, R.id.load_message_button, "field 'mFloatingButtonBackBottom' and method 'onFloatingButtonClick'");
    target.mFloatingButtonBackBottom = Utils.castView(view, R.id.load_message_button, "field 'mFloatingButtonBackBottom'", FloatingActionButton.class);
    loadMessageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingButtonClick();
      }
    });
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", RelativeLayout.class);
    target.mLayoutTvMain = Utils.findRequiredViewAsType(source, R.id.layout_tv_main, "field 'mLayoutTvMain'", LinearLayout.class);
    target.mLayoutTVBottom = Utils.findRequiredViewAsType(source, R.id.layout_tv_bottom, "field 'mLayoutTVBottom'", RelativeLayout.class);
    // The generic id progressBar is matched by a findViewById search under source, so the first
    // view with that id in the tree is the one stored as mProgressBarInputNickName.
    target.mProgressBarInputNickName = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBarInputNickName'", ProgressBar.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_video_title, "field 'mLayoutTitle'", LinearLayout.class);
    // This view has only a click handler and no activity field, so the description names just the
    // method and nothing is cast.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_click, "method 'onBottomSheetClick'");
    bottomSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomSheetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the steps below still reach the
    // activity while any later call sees null and throws.
    BuyTVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field assigned in the constructor is nulled so the activity no longer holds
    // the view tree after unbind.
    target.mToolbar = null;
    target.mWebView = null;
    target.mScrollableLayout = null;
    target.mHeader = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mInfo = null;
    target.mInfoLayout = null;
    target.mShortText = null;
    target.mOwnerImg = null;
    target.mProgrammeName = null;
    target.mTimePeriod = null;
    target.mTitle = null;
    target.mImgSubscribe = null;
    target.mTextSubscribe = null;
    target.mLayoutSubscribe = null;
    target.mTextOnAir = null;
    target.mTextMember = null;
    target.mImgInfoArrow = null;
    target.mStreamCoverLayout = null;
    target.mStreamCover = null;
    target.mStreamPlay = null;
    target.mLoadingLayout = null;
    target.mLayoutBottomSheet = null;
    target.mImageViewBottomSheetIcon = null;
    target.mRecycleViewChat = null;
    target.mCoordinatorLayout = null;
    target.mLayoutInputMessage = null;
    target.mEditTextMessage = null;
    target.mButtonSendMessage = null;
    target.mLayoutInputNickName = null;
    target.mEditTextNickName = null;
    target.mButtonSendNickName = null;
    target.mLayoutLoginFirst = null;
    target.mTextViewChatTitle = null;
    target.mViewOnAir = null;
    target.mTextViewDescription = null;
    target.mButtonExpand = null;
    target.mButtonCollapse = null;
    target.mFloatingButtonBackBottom = null;
    target.mLayoutNotice = null;
    target.mViewVideo = null;
    target.mLayoutTvMain = null;
    target.mLayoutTVBottom = null;
    target.mProgressBarInputNickName = null;
    target.mLayoutTitle = null;

    // Clearing each listener drops the anonymous listener's captured reference to the activity,
    // and nulling the kept field drops this object's reference to the view.
    layoutTvShortView.setOnClickListener(null);
    layoutTvShortView = null;
    layoutTvSubscribeView.setOnClickListener(null);
    layoutTvSubscribeView = null;
    imgTvArrowView.setOnClickListener(null);
    imgTvArrowView = null;
    imgTvPlayView.setOnClickListener(null);
    imgTvPlayView = null;
    buttonSendMessageView.setOnClickListener(null);
    buttonSendMessageView = null;
    buttonSendNickNameView.setOnClickListener(null);
    buttonSendNickNameView = null;
    layoutLoginFirstView.setOnClickListener(null);
    layoutLoginFirstView = null;
    buttonExpandNoticeView.setOnClickListener(null);
    buttonExpandNoticeView = null;
    buttonCollapseNoticeView.setOnClickListener(null);
    buttonCollapseNoticeView = null;
    loadMessageButtonView.setOnClickListener(null);
    loadMessageButtonView = null;
    bottomSheetClickView.setOnClickListener(null);
    bottomSheetClickView = null;
  }
}
