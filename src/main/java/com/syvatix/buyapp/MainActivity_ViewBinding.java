/*
 * Wires MainActivity to its layout in two phases: the constructor looks up each view by id under a
 * root view, assigns it to the activity's fields and attaches click handlers that forward to the
 * activity's methods, and unbind undoes both. Every view that gets a listener is also kept in one
 * of this binding's own fields, so unbind can still detach the listener after the activity's
 * fields are cleared. The target field records whether the binding is live: it is set from
 * construction until the first unbind and null afterwards. Construction must run on the UI thread
 * after the activity's content view is set, because every lookup is required and throws when an id
 * is absent.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ButterKnife binding of MainActivity (what its annotation processor generates from the
 * activity's @BindView, @BindViews and @OnClick members): finds the drawer, floating buttons and
 * drawer entries in activity_main and routes their clicks to the activity's handlers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public MainActivity target;

  /**
   * Each View field from here down holds one view that was given a click listener; unbind uses it
   * to remove that listener and then drops the reference.
   */
  public View fabModeSwitchHouseMapView;

  public View fabModeSwitchHouseListView;

  public View extendedFloatingButtonMenuView;

  public View extendedFloatingButtonSubscribedView;

  public View fabModeSwitchCommunityView;

  public View fabDiscountHouseView;

  public View fabLowBudgetView;

  public View overlayFloatingActionButtonView;

  public View buttonSearchView;

  public View buttonSettingsView;

  public View buttonNewsView;

  public View buttonTvView;

  public View buttonDiscountView;

  public View buttonCommunityView;

  public View buttonSubscribedInfoView;

  public View buttonHistoryView;

  public View layoutLoginStatusView;

  /**
   * Searches the whole window's decor view, so anything the activity has set as content can be
   * found.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value only lives long enough to be cast, stored and
    // given its listener.
    View view;
    // The drawer gets no listener, so it is found and cast in one call and is not kept by this
    // binding.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The description string only feeds the error message, naming the field and method so a
    // missing view shows which binding failed.
    view = Utils.findRequiredView(source, R.id.fab_mode_switch_house_map, "field 'mExtendedFloatingButtonHouseToList' and method 'onMenuFloatingButtonClicked'");
    target.mExtendedFloatingButtonHouseToList = Utils.castView(view, R.id.fab_mode_switch_house_map, "field 'mExtendedFloatingButtonHouseToList'", ExtendedFloatingActionButton.class);
    fabModeSwitchHouseMapView = view;
    // DebouncingOnClickListener ignores a click while an earlier click on any view using it is
    // still pending, and lifts the block with a callback posted to the main thread, so a quick
    // double tap runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The house-map, house-list, community, discount and low-budget buttons all reach
        // onMenuFloatingButtonClicked; the clicked view is passed on so the handler can tell them
        // apart.
        target.onMenuFloatingButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_mode_switch_house_list, "field 'mExtendedFloatingButtonHouseToMap' and method 'onMenuFloatingButtonClicked'");
    target.mExtendedFloatingButtonHouseToMap = Utils.castView(view, R.id.fab_mode_switch_house_list, "field 'mExtendedFloatingButtonHouseToMap'", ExtendedFloatingActionButton.class);
    fabModeSwitchHouseListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFloatingButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extended_floating_button_menu, "field 'mExtendedFloatingMenu' and method 'onExtendedFloatingMenuClicked'");
    target.mExtendedFloatingMenu = Utils.castView(view, R.id.extended_floating_button_menu, "field 'mExtendedFloatingMenu'", ExtendedFloatingActionButton.class);
    extendedFloatingButtonMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendedFloatingMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extended_floating_button_subscribed, "field 'mExtendedFloatingSubscribed' and method 'setOnExtendedFloatingButtonSubscribedClicked'");
    target.mExtendedFloatingSubscribed = Utils.castView(view, R.id.extended_floating_button_subscribed, "field 'mExtendedFloatingSubscribed'", ExtendedFloatingActionButton.class);
    extendedFloatingButtonSubscribedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view is dropped here.
        target.setOnExtendedFloatingButtonSubscribedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_mode_switch_community, "field 'mExtendedFloatingSwitchModeCommunityButton' and method 'onMenuFloatingButtonClicked'");
    target.mExtendedFloatingSwitchModeCommunityButton = Utils.castView(view, R.id.fab_mode_switch_community, "field 'mExtendedFloatingSwitchModeCommunityButton'", ExtendedFloatingActionButton.class);
    fabModeSwitchCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFloatingButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_discount_house, "field 'mFabDiscountHouse' and method 'onMenuFloatingButtonClicked'");
    target.mFabDiscountHouse = Utils.castView(view, R.id.fab_discount_house, "field 'mFabDiscountHouse'", FloatingActionButton.class);
    fabDiscountHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFloatingButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_low_budget, "field 'mFabLowBudget' and method 'onMenuFloatingButtonClicked'");
    target.mFabLowBudget = Utils.castView(view, R.id.fab_low_budget, "field 'mFabLowBudget'", FloatingActionButton.class);
    fabLowBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFloatingButtonClicked(p0);
      }
    });
    // These views have no handler; they are only assigned to the activity and need no listener
    // cleanup in unbind.
    target.mImageViewSettingsUnread = Utils.findRequiredViewAsType(source, R.id.imageView_settings_unread, "field 'mImageViewSettingsUnread'", ImageView.class);
    target.mImageViewSubscribedUnread = Utils.findRequiredViewAsType(source, R.id.imageView_subscribed_notification_unread, "field 'mImageViewSubscribedUnread'", ImageView.class);
    target.mImageViewTVUnread = Utils.findRequiredViewAsType(source, R.id.imageView_tv_unread, "field 'mImageViewTVUnread'", ImageView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ConstraintLayout.class);
    // The overlay is stored on the activity as a plain View and shares
    // onExtendedFloatingMenuClicked with the menu button, so a tap on it goes to the same handler
    // as a tap on the menu.
    view = Utils.findRequiredView(source, R.id.overlay_floating_action_button, "field 'mOverlayView' and method 'onExtendedFloatingMenuClicked'");
    target.mOverlayView = view;
    overlayFloatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendedFloatingMenuClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewDiscountHouse = Utils.findRequiredViewAsType(source, R.id.textView_discount_house_label, "field 'mTextViewDiscountHouse'", TextView.class);
    target.mTextViewLogin = Utils.findRequiredViewAsType(source, R.id.textView_login, "field 'mTextViewLogin'", TextView.class);
    target.mTextViewLowBudget = Utils.findRequiredViewAsType(source, R.id.textView_low_budget_label, "field 'mTextViewLowBudget'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'mTextViewName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.subscribedPrompt = Utils.findRequiredViewAsType(source, R.id.textView_subscribed_prompt, "field 'subscribedPrompt'", TextView.class);
    // From here, each drawer entry has no field of its own on the activity; it is held only by
    // this binding and by mButtonList. All eight entries share onMenuItemClicked, which gets the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.button_search, "method 'onMenuItemClicked'");
    buttonSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings, "method 'onMenuItemClicked'");
    buttonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_news, "method 'onMenuItemClicked'");
    buttonNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tv, "method 'onMenuItemClicked'");
    buttonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_discount, "method 'onMenuItemClicked'");
    buttonDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_community, "method 'onMenuItemClicked'");
    buttonCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_subscribed_info, "method 'onMenuItemClicked'");
    buttonSubscribedInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_history, "method 'onMenuItemClicked'");
    buttonHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    // The login status row is the one drawer view with its own handler, onLoginClicked.
    view = Utils.findRequiredView(source, R.id.layout_login_status, "method 'onLoginClicked'");
    layoutLoginStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    // Each drawer button is looked up again for the list. Because findRequiredView throws for a
    // missing id, the null filter removes nothing here and the list always holds all eight in this
    // order: search, settings, news, tv, discount, community, subscribed info, history.
    target.mButtonList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.button_search, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_settings, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_news, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_tv, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_discount, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_community, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_subscribed_info, "field 'mButtonList'"),
        Utils.findRequiredView(source, R.id.button_history, "field 'mButtonList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local first so the field can be cleared at once while the activity's fields are
    // still reachable below.
    MainActivity target = this.target;
    // A second call to unbind fails here, before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, the binding counts as
    // unbound.
    this.target = null;

    // After this the activity must not read any of these fields; each one is null until the
    // activity is bound again.
    target.mDrawerLayout = null;
    target.mExtendedFloatingButtonHouseToList = null;
    target.mExtendedFloatingButtonHouseToMap = null;
    target.mExtendedFloatingMenu = null;
    target.mExtendedFloatingSubscribed = null;
    target.mExtendedFloatingSwitchModeCommunityButton = null;
    target.mFabDiscountHouse = null;
    target.mFabLowBudget = null;
    target.mImageViewSettingsUnread = null;
    target.mImageViewSubscribedUnread = null;
    target.mImageViewTVUnread = null;
    target.mLayoutMain = null;
    target.mOverlayView = null;
    target.mProgressBar = null;
    target.mTextViewDiscountHouse = null;
    target.mTextViewLogin = null;
    target.mTextViewLowBudget = null;
    target.mTextViewName = null;
    target.mToolbar = null;
    target.subscribedPrompt = null;
    target.mButtonList = null;

    // Each listener holds the activity through its captured target, so it is detached before the
    // view reference is dropped. Views that were given no listener need no step here.
    fabModeSwitchHouseMapView.setOnClickListener(null);
    fabModeSwitchHouseMapView = null;
    fabModeSwitchHouseListView.setOnClickListener(null);
    fabModeSwitchHouseListView = null;
    extendedFloatingButtonMenuView.setOnClickListener(null);
    extendedFloatingButtonMenuView = null;
    extendedFloatingButtonSubscribedView.setOnClickListener(null);
    extendedFloatingButtonSubscribedView = null;
    fabModeSwitchCommunityView.setOnClickListener(null);
    fabModeSwitchCommunityView = null;
    fabDiscountHouseView.setOnClickListener(null);
    fabDiscountHouseView = null;
    fabLowBudgetView.setOnClickListener(null);
    fabLowBudgetView = null;
    overlayFloatingActionButtonView.setOnClickListener(null);
    overlayFloatingActionButtonView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
    buttonSettingsView.setOnClickListener(null);
    buttonSettingsView = null;
    buttonNewsView.setOnClickListener(null);
    buttonNewsView = null;
    buttonTvView.setOnClickListener(null);
    buttonTvView = null;
    buttonDiscountView.setOnClickListener(null);
    buttonDiscountView = null;
    buttonCommunityView.setOnClickListener(null);
    buttonCommunityView = null;
    buttonSubscribedInfoView.setOnClickListener(null);
    buttonSubscribedInfoView = null;
    buttonHistoryView.setOnClickListener(null);
    buttonHistoryView = null;
    layoutLoginStatusView.setOnClickListener(null);
    layoutLoginStatusView = null;
  }
}
