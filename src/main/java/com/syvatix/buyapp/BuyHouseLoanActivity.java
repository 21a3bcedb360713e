/*
 * Mortgage calculator screen that takes a total price from the launching Intent, splits it into a
 * down payment and a loan amount, and shows the periodic payment computed from amount, rate and
 * years. Text watchers on the four inputs send each edit to an on...Edited method. That method
 * tidies the text and posts work to uiHandler, which keeps down payment plus loan amount equal to
 * totalPrice, logs the change to the server and analytics, and recomputes the payment. Leaving by
 * Back or the toolbar home button saves the last loan amount text and returns the displayed
 * payment as the activity result.
 */
package com.syvatix.buyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.logs.LoanLogs;
import com.syvatix.buyapp.model.gson.logs.LoanLogsCreateResult;

import org.apache.commons.lang3.StringUtils;

import unnamed.AccountTokenSaver;
import unnamed.ChartConstants;
import unnamed.LoanCalculator;
import unnamed.PriceFormatter;

public class BuyHouseLoanActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.editText_house_loan_amount_value)
    EditText mTextViewAmount;
    @BindView(R.id.editText_house_loan_down_payment_value)
    EditText mTextViewDownPayment;
    @BindView(R.id.textView_house_loan_price_value)
    TextView mTextViewLoanPrice;
    @BindView(R.id.editText_house_loan_rate_value)
    EditText mTextViewLoanRate;
    @BindView(R.id.editText_house_loan_year_value)
    EditText mTextViewLoanYear;

    /**
     * Read from the "HFID" extra; it is sent with every loan log and passed as a string when the
     * amount text is saved on exit.
     */
    public long hfid = 0;
    /**
     * Whole-unit price from the "Price" extra. The two amount fields are kept summing to it, and
     * it is also the upper bound of their input filter.
     */
    public int totalPrice = 0;
    /**
     * Last text seen in the loan amount field, saved on exit only when not blank.
     */
    public String amountText="";

    /**
     * Created in onCreate; posting defers the cross-field sync until the current text-change
     * callback has returned.
     */
    public Handler uiHandler;

    /**
     * Keeps the field non-empty and free of a leading zero, e.g. "" becomes "0" and "05" becomes
     * "5"; either change edits the Editable and fires this watcher again.
     */
    public void onDownPaymentEdited(final Editable down_payment) {
        String text = down_payment.toString();
        if (text.length() == 0)
            down_payment.append("0");
        else if(text.length() > 1 && text.charAt(0)=='0')
            down_payment.delete(0, 1);

        // The equality check stops the two watchers from ping-ponging: with totalPrice 1000,
        // typing 300 here turns an 800 amount into 700, the amount watcher then computes 1000 -
        // 700 = 300, finds the down payment already 300 and stops.
        uiHandler.post(() -> {
            int loan_amount_val = Integer.parseInt(mTextViewAmount.getText().toString());
            int new_loan_amount_val = totalPrice - Integer.parseInt(down_payment.toString());
            if (loan_amount_val != new_loan_amount_val) {
                if (!down_payment.toString().isEmpty())
                    logLoanEvent("search_detail_mortgage_modification_down_payment");
                mTextViewAmount.setText(String.valueOf(new_loan_amount_val));
                recalculateLoanPrice();
            }
        });
    }

    /**
     * Same as onDownPaymentEdited with the roles swapped: totalPrice minus the amount goes into
     * the down payment field, and the same check ends the round trip.
     */
    public void onAmountEdited(final Editable amount) {
        String text = amount.toString();
        if (text.length() == 0)
            amount.append("0");
        else if(text.length() > 1 && text.charAt(0)=='0')
            amount.delete(0, 1);

        uiHandler.post(() -> {
            int down_payment_val = Integer.parseInt(mTextViewDownPayment.getText().toString());
            int new_loan_amount_val = totalPrice - Integer.parseInt(amount.toString());
            if (down_payment_val != new_loan_amount_val) {
                if (!amount.toString().isEmpty())
                    logLoanEvent("search_detail_mortgage_modification_loan_amount");
                mTextViewDownPayment.setText(String.valueOf(new_loan_amount_val));
                recalculateLoanPrice();
            }
        });
    }

    /**
     * The rate text is not normalized, so an empty rate or "." reaches recalculateLoanPrice, which
     * then shows "0".
     */
    public void onRateEdited(final Editable rate) {
        uiHandler.post(() -> {
            if (!rate.toString().isEmpty())
                logLoanEvent("search_detail_mortgage_modification_loan_rate");
            recalculateLoanPrice();
        });
    }

    /**
     * Only drops a leading zero, so a lone "0" is cleared and the field may stay empty; the
     * payment then shows "0".
     */
    public void onYearEdited(final Editable year) {
        String year_text = year.toString();
        if(year_text.length() >= 1 && year_text.charAt(0)=='0')
            year.delete(0, 1);


        uiHandler.post(() -> {
            if (!year.toString().isEmpty())
                logLoanEvent("search_detail_mortgage_modification_loan_year");
            recalculateLoanPrice();
        });
    }

    /**
     * Parses all four inputs and sends a loan log with the rate as a fraction (2.5 becomes 0.025)
     * and grace year 0; the server reply is ignored. A parse failure skips only the server log,
     * because the analytics hit is sent after the try block.
     */
    public final void logLoanEvent(String loan_event) {
        try {
            int down_payment = Integer.parseInt(mTextViewDownPayment.getText().toString());
            int loan_amount = Integer.parseInt(mTextViewAmount.getText().toString());
            float loan_rate = Float.parseFloat(mTextViewLoanRate.getText().toString()) / 100;
            int loan_year = Integer.parseInt(mTextViewLoanYear.getText().toString());

            LoanLogs logs = new LoanLogs();
            logs.setHFID(hfid);
            logs.setTotalPrice(totalPrice);
            logs.setDownPayment(down_payment);
            logs.setLoanPrice(loan_amount);
            logs.setLoanRate(loan_rate);
            logs.setLoanYear(loan_year);
            logs.setGraceYear(0);
            DataProvider.getInstance().getServerAPI().sendLoanLogs(logs)
                    .enqueue(new APIResponseHandler<LoanLogsCreateResult>(getApplicationContext()) {
                        @Override
                        public void success(LoanLogsCreateResult result) {
                        }

                        @Override
                        public void failure(ServerError e) {
                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }

        Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap").setLabel(loan_event).build());


    }

    /**
     * Reads amount, rate percent and years, gets the payment from LoanCalculator and shows it
     * formatted, with the fraction cut off by the long cast. Any failure, such as an empty year
     * field, shows "0" instead.
     */
    public final void recalculateLoanPrice() {
        try {
            int loan_amount = Integer.parseInt(mTextViewAmount.getText().toString());
            float loan_rate = Float.parseFloat(mTextViewLoanRate.getText().toString()) / 100;
            int loan_year = Integer.parseInt(mTextViewLoanYear.getText().toString());

            double loanPrice = LoanCalculator.calculatePayment(loan_amount, loan_rate, loan_year);
            mTextViewLoanPrice.setText(PriceFormatter.format((long) loanPrice));
        }catch(Exception e){
            mTextViewLoanPrice.setText("0");
        }

    }

    @Override
    public void onBackPressed() {
        // Stores the last amount text under the hfid, then returns the displayed payment in the
        // launching Intent with RESULT_OK; setResult must run before super.onBackPressed finishes
        // the activity.
        if(StringUtils.isNotBlank(amountText)){
            AccountTokenSaver.save(this,amountText,Long.toString(hfid),null);
        }
        getIntent().putExtra("BUNDLE_PARAMETER_LOAN_RESULT", mTextViewLoanPrice.getText().toString());
        setResult(Activity.RESULT_OK, getIntent());
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_house_loan);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            mToolbar.getBackground().setAlpha(255);
        }

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            hfid = intent.getExtras().getLong("HFID", 0L);
            // The price arrives as a double and is truncated to whole units. Without extras both
            // values stay 0, which limits both amount fields to 0.
            totalPrice = (int) intent.getExtras().getDouble("Price", 0);

        }

        uiHandler = new Handler();
        // The loan amount is totalPrice scaled by lowFactor and rounded, and the down payment
        // takes the remainder, so the two start out summing to totalPrice.
        int amount_val = Math.round(totalPrice * ChartConstants.lowFactor);
        int down_payment_val = totalPrice - amount_val;
        float loan_rate_val = ChartConstants.highFactor;
        int loan_year_val = ChartConstants.maxCount;
        // These values are written before any watcher or filter is attached, so they neither log
        // events nor pass through RangeInputFilter.
        mTextViewDownPayment.setText(String.valueOf(down_payment_val));
        mTextViewAmount.setText(String.valueOf(amount_val));
        mTextViewLoanRate.setText(String.valueOf(loan_rate_val));
        mTextViewLoanYear.setText(String.valueOf(loan_year_val));
        recalculateLoanPrice();

        //Add text change listener for down payment, amount, rate, and year
        mTextViewDownPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable down_payment) {
                onDownPaymentEdited(down_payment);
            }
        });
        mTextViewAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable amount) {

                    // Also records amount edits made by the down payment sync, since those setText
                    // calls fire this watcher too.
                    amountText=String.valueOf(amount);
                onAmountEdited(amount);
            }

        });
        mTextViewLoanRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable down_payment) {
                onRateEdited(down_payment);
            }
        });
        mTextViewLoanYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable down_payment) {
                onYearEdited(down_payment);
            }
        });


        // Add input filter for down payment and amount
        InputFilter mFilter = new RangeInputFilter("0", String.valueOf(totalPrice));
        // One filter instance holds only the bounds, so both fields share the range 0 to
        // totalPrice.
        mTextViewDownPayment.setFilters(new InputFilter[]{mFilter});
        mTextViewAmount.setFilters(new InputFilter[]{mFilter});
    }

    /**
     * Accepts an edit only when the text it would produce parses to an int between min and max;
     * the bounds may be given in either order.
     */
    public class RangeInputFilter implements InputFilter {
        public int min, max;

        public RangeInputFilter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public RangeInputFilter(String min, String max) {
            this(Integer.parseInt(min), Integer.parseInt(max));
        }

        public final boolean inRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Builds the would-be text by removing the replaced range dest[dstart, dend) and
                // inserting source at dstart. With max 1000 and dest "100", typing "5" at the end
                // gives 1005, so "" is returned and the keystroke is dropped.
                String text = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
                int input = Integer.parseInt(text.substring(0, dstart) + source.toString() + text.substring(dstart, text.length()));
                if (inRange(min, max, input))
                    return null;
            } catch (NumberFormatException e) {
                // Clearing the whole field yields an empty string that fails to parse; returning
                // "" then matches the empty source, so the deletion still goes through.
                e.printStackTrace();
            }

            return "";
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Same saving and result handling as onBackPressed, but the activity is closed with
            // finish() and the exit animation is set right after it.
            case android.R.id.home:
                if(StringUtils.isNotBlank(amountText)){
                    AccountTokenSaver.save(this,amountText,Long.toString(hfid),null);
                }
                getIntent().putExtra("BUNDLE_PARAMETER_LOAN_RESULT", mTextViewLoanPrice.getText().toString());
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
