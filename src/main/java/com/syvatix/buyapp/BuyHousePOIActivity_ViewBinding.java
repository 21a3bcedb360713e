/*
 * Connects BuyHousePOIActivity to its layout. The constructor finds the toolbar, the category bar
 * and the six category buttons in source, stores them in the activity's fields, and sends each
 * button's click to onPOITypeClicked. It keeps its own references to the buttons so that unbind
 * can detach their listeners after the activity's fields are cleared.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyHousePOIActivity_ViewBinding implements Unbinder {
  public BuyHousePOIActivity target;

  public View transportationButton;
  public View medicalButton;
  public View educationButton;
  public View lifeFunctionButton;
  public View shoppingButton;
  public View disgustingFacilityButton;

  @UiThread
  public BuyHousePOIActivity_ViewBinding(final BuyHousePOIActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error quoting the description string when the id is absent
    // or, for typed lookups, the view has the wrong class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.layoutPoiType = Utils.findRequiredViewAsType(source, R.id.layout_poi_type, "field 'layoutPoiType'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_poi_transportation, "method 'onPOITypeClicked'");
    transportationButton = view;
    // Each click goes through a debouncing listener, so a rapid repeat click is dropped before it
    // reaches onPOITypeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_poi_medical, "method 'onPOITypeClicked'");
    medicalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_poi_education, "method 'onPOITypeClicked'");
    educationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_poi_life_function, "method 'onPOITypeClicked'");
    lifeFunctionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_poi_shopping, "method 'onPOITypeClicked'");
    shoppingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_poi_disgusting_facility, "method 'onPOITypeClicked'");
    disgustingFacilityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPOITypeClicked(v);
      }
    });

    // The same six views are looked up again to build buttonList, in the order onPOITypeClicked
    // walks when marking the selected button.
    target.buttonList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.button_poi_transportation, "field 'buttonList'"), 
        Utils.findRequiredView(source, R.id.button_poi_medical, "field 'buttonList'"), 
        Utils.findRequiredView(source, R.id.button_poi_education, "field 'buttonList'"), 
        Utils.findRequiredView(source, R.id.button_poi_life_function, "field 'buttonList'"), 
        Utils.findRequiredView(source, R.id.button_poi_shopping, "field 'buttonList'"), 
        Utils.findRequiredView(source, R.id.button_poi_disgusting_facility, "field 'buttonList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHousePOIActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutPoiType = null;
    target.buttonList = null;

    // Listeners are detached through this object's own references, because the activity's
    // buttonList was nulled just above.
    transportationButton.setOnClickListener(null);
    transportationButton = null;
    medicalButton.setOnClickListener(null);
    medicalButton = null;
    educationButton.setOnClickListener(null);
    educationButton = null;
    lifeFunctionButton.setOnClickListener(null);
    lifeFunctionButton = null;
    shoppingButton.setOnClickListener(null);
    shoppingButton = null;
    disgustingFacilityButton.setOnClickListener(null);
    disgustingFacilityButton = null;
  }
}
