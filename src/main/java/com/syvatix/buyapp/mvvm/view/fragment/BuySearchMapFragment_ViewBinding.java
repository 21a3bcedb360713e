/*
 * Wires three buttons in the fragment's layout to the target fragment's click handlers and keeps
 * each view so unbind can detach it later. The constructor runs on the UI thread with the inflated
 * root as source. unbind may run once, after which the binding holds no references.
 */
package com.syvatix.buyapp.mvvm.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvatix.buyapp.R;

public class BuySearchMapFragment_ViewBinding implements Unbinder {
  public BuySearchMapFragment target;

  public View viewCircleScope;

  public View viewCurrentLocation;

  public View viewStreetView;

  @UiThread
  public BuySearchMapFragment_ViewBinding(final BuySearchMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and names the handler in its
    // message, so a layout missing any of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.button_draw, "method 'onDrawButtonClicked'");
    viewCircleScope = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_my_location, "method 'onMyLocationButtonClicked'");
    viewCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_street_view, "method 'onStreetViewClicked'");
    viewStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreetViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes, which capture target, so the views no
    // longer hold the fragment.
    viewCircleScope.setOnClickListener(null);
    viewCircleScope = null;
    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
    viewStreetView.setOnClickListener(null);
    viewStreetView = null;
  }
}
