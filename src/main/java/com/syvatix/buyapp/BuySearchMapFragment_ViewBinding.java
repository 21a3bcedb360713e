/*
 * Looks up the map-search fragment's views in a given root view, assigns them to the fragment's
 * fields, and wires four clickable views to its handler methods; unbind later reverses all of it.
 * Each click listener is a debouncing wrapper, so a burst of quick taps on the same view results
 * in one handler call. The binding keeps its own references to the four clickable views because
 * the to-list button has no fragment field, and unbind needs all four to detach their listeners.
 * The constructor runs on the UI thread once the fragment's layout exists, and unbind may run only
 * once.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.widget.MapDrawerLayout;

public class BuySearchMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public BuySearchMapFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners after the fragment
   * reference is gone.
   */
  public View streetViewButton;

  public View currentLocationButton;

  public View drawButton;

  public View toListButton;

  @UiThread
  public BuySearchMapFragment_ViewBinding(final BuySearchMapFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_street_view, "field 'mButtonStreetView' and method 'onStreetViewClicked'");
    target.mButtonStreetView = Utils.castView(view, R.id.button_street_view, "field 'mButtonStreetView'", ViewGroup.class);
    streetViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreetViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_current_location, "field 'mButtonCurrentLocation' and method 'onMyLocationButtonClicked'");
    target.mButtonCurrentLocation = Utils.castView(view, R.id.button_current_location, "field 'mButtonCurrentLocation'", ImageView.class);
    currentLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButtonClicked(p0);
      }
    });
    target.mTextViewHierarchyValue = Utils.findRequiredViewAsType(source, R.id.textView_search_condition, "field 'mTextViewHierarchyValue'", TextView.class);
    target.mLayoutHierarchy = Utils.findRequiredViewAsType(source, R.id.layout_hierarchy, "field 'mLayoutHierarchy'", ViewGroup.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", MapDrawerLayout.class);
    target.mFloatingButton = Utils.findRequiredViewAsType(source, R.id.floatingButton, "field 'mFloatingButton'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_draw, "field 'mDrawerButton' and method 'onDrawButtonClicked'");
    target.mDrawerButton = Utils.castView(view, R.id.button_draw, "field 'mDrawerButton'", ViewGroup.class);
    drawButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawButtonClicked(p0);
      }
    });
    target.mButtonDrawIcon = Utils.findRequiredViewAsType(source, R.id.imageView_map_circle, "field 'mButtonDrawIcon'", ImageView.class);
    target.mTextViewDrawLabel = Utils.findRequiredViewAsType(source, R.id.textView_label_draw, "field 'mTextViewDrawLabel'", TextView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.map_bottom_sheet, "field 'mBottomSheet'", ConstraintLayout.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_map_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.mTextViewBottomCount = Utils.findRequiredViewAsType(source, R.id.textView_item_count, "field 'mTextViewBottomCount'", TextView.class);
    // This button is only a click target and no fragment field holds it, so toListButton is its
    // only reference for unbind.
    view = Utils.findRequiredView(source, R.id.button_to_list, "method 'onButtonToList'");
    toListButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is dropped here.
        target.onButtonToList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the fragment to a local before clearing the field, so the rest of the method can
    // still reach the fragment while this.target already marks the binding as released.
    BuySearchMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mButtonStreetView = null;
    target.mButtonCurrentLocation = null;
    target.mTextViewHierarchyValue = null;
    target.mLayoutHierarchy = null;
    target.mDrawerLayout = null;
    target.mFloatingButton = null;
    target.mDrawerButton = null;
    target.mButtonDrawIcon = null;
    target.mTextViewDrawLabel = null;
    target.mBottomSheet = null;
    target.mRecyclerViewBottom = null;
    target.mTextViewBottomCount = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through the
    // captured target, so the fragment can be released while the views are still alive.
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    currentLocationButton.setOnClickListener(null);
    currentLocationButton = null;
    drawButton.setOnClickListener(null);
    drawButton = null;
    toListButton.setOnClickListener(null);
    toListButton = null;
  }
}
