/*
 * Connects BuyHouseLoanActivity's six view fields to the views with matching ids under a given
 * root view, and clears those fields again on unbind.
 */
package com.syvatix.buyapp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyHouseLoanActivity_ViewBinding implements Unbinder {
  public BuyHouseLoanActivity target;

  /**
   * Each lookup throws with the field name if the id is absent or the view has another type, so
   * the layout must contain all six views.
   */
  @UiThread
  public BuyHouseLoanActivity_ViewBinding(BuyHouseLoanActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewLoanPrice = Utils.findRequiredViewAsType(source, R.id.textView_house_loan_price_value, "field 'mTextViewLoanPrice'", TextView.class);
    target.mTextViewDownPayment = Utils.findRequiredViewAsType(source, R.id.editText_house_loan_down_payment_value, "field 'mTextViewDownPayment'", EditText.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.editText_house_loan_amount_value, "field 'mTextViewAmount'", EditText.class);
    target.mTextViewLoanRate = Utils.findRequiredViewAsType(source, R.id.editText_house_loan_rate_value, "field 'mTextViewLoanRate'", EditText.class);
    target.mTextViewLoanYear = Utils.findRequiredViewAsType(source, R.id.editText_house_loan_year_value, "field 'mTextViewLoanYear'", EditText.class);
  }

  /**
   * Works once per binding: the target is cleared first, so a second call throws
   * IllegalStateException. Nulling the fields drops the activity's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyHouseLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewLoanPrice = null;
    target.mTextViewDownPayment = null;
    target.mTextViewAmount = null;
    target.mTextViewLoanRate = null;
    target.mTextViewLoanYear = null;
  }
}
