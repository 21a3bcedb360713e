/*
 * Edits the unit-price bounds of the shared search parameters. Both view models are scoped to the
 * activity: MainViewModel holds the params, dialog visibility and search trigger, and
 * UnitPriceViewModel holds the editable fields. When the view is created and each time the dialog
 * is shown, the params are handed to the unit-price model and the text fields are refreshed from
 * them. OK applies the fields, hides the dialog, publishes the params and triggers a search, while
 * reset only clears the fields; each button sends an analytics hit first when attached.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

public class SearchUnitPriceFragment
        extends BaseFragment {

    public MainViewModel searchViewModel;
    public UnitPriceViewModel unitPriceViewModel;

    public UnitPriceConditionBinding binding;

    public SearchParams searchParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // onCreateView uses both models unconditionally, so the fragment must be attached to an
        // activity when it is created.
        if(getActivity() != null){
            unitPriceViewModel = new ViewModelProvider(getActivity()).get(UnitPriceViewModel.class);
            searchViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_search_condition_unit_price,container,false);
        // A lifecycle owner lets LiveData bindings in the layout update the views.
        binding.setLifecycleOwner(this);
        // bind data
        binding.setViewModel(unitPriceViewModel);
        // consumeTouch always returns true, so touches on the content area are used up there and
        // never reach views underneath.
        binding.contentLayout.setOnTouchListener((v,event) -> consumeTouch(v,event));
        // Loading before the observers are attached makes the fields show the current params
        // straight away.
        loadSearchParams();
        //  bind various listener
        binding.buttonBar.okButton.setOnClickListener(this::onOkClick);
        binding.buttonBar.resetButton.setOnClickListener(this::onResetClick);
        setupPriceInput(binding.unitPriceLowInput);
        setupPriceInput(binding.unitPriceHighInput);
        bindInputLayout(binding.unitPriceLowLayout,binding.unitPriceLowInput);
        bindInputLayout(binding.unitPriceHighLayout,binding.unitPriceHighInput);
        //  bind various observable
        searchViewModel.getDialogVisible().observe(getViewLifecycleOwner(),this::onDialogShown);

        unitPriceViewModel.getErrorEvent().observe(getViewLifecycleOwner(),this::onErrorCode);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getContext(),"/community/search/unitprice");
    }

    public static boolean consumeTouch(View v,MotionEvent e){return true;}

    private void onDialogShown(Boolean isShown){
        // Reloads each time the dialog becomes visible so changes made elsewhere appear; hiding it
        // does nothing here.
        if(isShown) loadSearchParams();
    }

    private void onErrorCode(Pair<Integer,String> codeAndMessage){
        // Only error code 10041 closes the dialog; other codes are ignored in this fragment.
        if(codeAndMessage.first != null && codeAndMessage.first.intValue() == 10041)
            searchViewModel.getDialogVisible().setValue(false);
    }

    private void onOkClick(View v){
        confirm();
    }

    private void onResetClick(View v){
        resetPrice();
    }

    //   Load the current search criteria as a part of the view models
    public final void loadSearchParams() {
        // LiveData.getValue returns the held reference, so searchParams is the same object
        // MainViewModel stores.
        searchParams = searchViewModel.getParams().getValue();
        unitPriceViewModel.setSearchParams(searchParams);
        refreshPriceFields();
    }

    public final void refreshPriceFields() {
        // -1 means unset and shows as an empty field; any other value is shown in decimal.
        // Example: bounds 35 and -1 show "35" and "".
        long lowerLimit = searchParams.getUnitPriceL();
        long upperLimit = searchParams.getUnitPriceH();
        unitPriceViewModel.getUnitPriceLow().setValue((lowerLimit == -1L) ? "" : String.valueOf(lowerLimit));
        unitPriceViewModel.getUnitPriceHigh().setValue((upperLimit == -1L) ? "" : String.valueOf(upperLimit));
    }

    public void resetPrice() {
        if(getActivity()!=null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("community")
                    .setLabel( "search_search_new_unit_price_reset")
                    .setAction("tap")
                    .build());
        }
        // Only the view model's fields are reset; MainViewModel's params stay unchanged until OK
        // is pressed.
        unitPriceViewModel.reset();
    }

    public void confirm() {
        if(getActivity()!=null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("community")
                    .setLabel("search_search_new_unit_price_ok")
                    .setAction("tap")
                    .build());
        }
        // applyUnitPrice runs first so the model's params hold the new bounds before they are
        // read.
        unitPriceViewModel.applyUnitPrice();
        searchViewModel.getDialogVisible().setValue(false);
        searchParams = unitPriceViewModel.getSearchParams().getValue();
        // Params are published before the trigger is set, and setValue dispatches at once, so
        // trigger observers read the updated params.
        searchViewModel.getParams().setValue(searchParams);
        searchViewModel.getSearchTriggered().setValue(true);
    }



}
