/*
 * Connects a BuySettingsFragment to the views of its inflated layout. The constructor finds each
 * required view under source by id and stores typed references in the fragment's fields. It
 * attaches debounced click listeners that all forward to the fragment's onItemClicked, passing the
 * view that was clicked. Views that got a listener are also kept in this object's fields so that
 * unbind can detach them later. Build it on the UI thread once the layout exists, and call unbind
 * once when the views are torn down.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each View field below holds a view that was given a click listener, kept only so unbind can
 * remove it; views bound without a listener, such as the version text, are not kept here.
 */
public class BuySettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and a second unbind call detects
   * this and throws.
   */
  public BuySettingsFragment target;

  public View checkBoxPricedownView;

  public View checkBoxActivityView;

  public View checkBoxTvView;

  public View imageViewBannerView;

  public View layoutNewActivityView;

  public View layoutNotificationPricedownView;

  public View layoutNotificationActivityView;

  public View layoutNotificationTvView;

  public View layoutServiceView;

  public View layoutAgreementView;

  public View layoutDeleteAccountView;

  public View layoutAboutView;

  @UiThread
  public BuySettingsFragment_ViewBinding(final BuySettingsFragment target, View source) {
    this.target = target;

    View view;
    // This view serves both a field and a click handler, so it is found once and then cast, not
    // looked up twice; the description string only appears in error messages.
    view = Utils.findRequiredView(source, R.id.checkBox_notification_pricedown, "field 'mCheckBoxPricedown' and method 'onItemClicked'");
    target.mCheckBoxPricedown = Utils.castView(view, R.id.checkBox_notification_pricedown, "field 'mCheckBoxPricedown'", CheckBox.class);
    checkBoxPricedownView = view;
    // DebouncingOnClickListener calls doClick only while its shared static flag is set, clears the
    // flag and re-enables it with a post to the view, so further taps on any bound control before
    // that post runs are dropped. The anonymous class captures target, which is why unbind removes
    // these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because every control here shares onItemClicked, so the
        // view is the only way that method can tell which control was tapped.
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_notification_activity, "field 'mCheckBoxActivity' and method 'onItemClicked'");
    target.mCheckBoxActivity = Utils.castView(view, R.id.checkBox_notification_activity, "field 'mCheckBoxActivity'", CheckBox.class);
    checkBoxActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_notification_tv, "field 'mCheckBoxTV' and method 'onItemClicked'");
    target.mCheckBoxTV = Utils.castView(view, R.id.checkBox_notification_tv, "field 'mCheckBoxTV'", CheckBox.class);
    checkBoxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    // No click handler, so lookup and cast happen in one call and the view is not kept for unbind.
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.textView_version, "field 'mTextViewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_banner, "field 'mImageViewBanner' and method 'onItemClicked'");
    target.mImageViewBanner = Utils.castView(view, R.id.imageView_banner, "field 'mImageViewBanner'", ImageView.class);
    imageViewBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_new_activity, "field 'mLayoutNewActivity' and method 'onItemClicked'");
    target.mLayoutNewActivity = Utils.castView(view, R.id.layout_setting_new_activity, "field 'mLayoutNewActivity'", RelativeLayout.class);
    layoutNewActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.mLineNewActivity = Utils.findRequiredView(source, R.id.view_setting_new_activity, "field 'mLineNewActivity'");
    // From here on the rows have only a click handler and no fragment field, so the description
    // names just the method and nothing is cast.
    view = Utils.findRequiredView(source, R.id.layout_notification_pricedown, "method 'onItemClicked'");
    layoutNotificationPricedownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification_activity, "method 'onItemClicked'");
    layoutNotificationActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification_tv, "method 'onItemClicked'");
    layoutNotificationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onItemClicked'");
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'onItemClicked'");
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete_account, "method 'onItemClicked'");
    layoutDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onItemClicked'");
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the steps below still reach the
    // fragment while any later call sees null and throws.
    BuySettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding on to the view tree after unbind.
    target.mCheckBoxPricedown = null;
    target.mCheckBoxActivity = null;
    target.mCheckBoxTV = null;
    target.mTextViewVersion = null;
    target.mImageViewBanner = null;
    target.mLayoutNewActivity = null;
    target.mLineNewActivity = null;

    // Clearing each listener drops the anonymous listener's captured reference to the fragment,
    // and nulling the kept field drops this object's reference to the view.
    checkBoxPricedownView.setOnClickListener(null);
    checkBoxPricedownView = null;
    checkBoxActivityView.setOnClickListener(null);
    checkBoxActivityView = null;
    checkBoxTvView.setOnClickListener(null);
    checkBoxTvView = null;
    imageViewBannerView.setOnClickListener(null);
    imageViewBannerView = null;
    layoutNewActivityView.setOnClickListener(null);
    layoutNewActivityView = null;
    layoutNotificationPricedownView.setOnClickListener(null);
    layoutNotificationPricedownView = null;
    layoutNotificationActivityView.setOnClickListener(null);
    layoutNotificationActivityView = null;
    layoutNotificationTvView.setOnClickListener(null);
    layoutNotificationTvView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutAgreementView.setOnClickListener(null);
    layoutAgreementView = null;
    layoutDeleteAccountView.setOnClickListener(null);
    layoutDeleteAccountView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
  }
}
