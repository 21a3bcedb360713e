/*
 * Declares the views of the main layout and three bindable variables, with no binding logic of its
 * own. A concrete subclass implements setMainViewModel and the rebind work, and hands the views to
 * the constructor, which only stores them in final fields. The three @Bindable fields are public
 * and non-final, and nothing here assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvatix.buyapp.MainActivity;

/**
 * Abstract binding of layout activity_main (the drawer with the search screens' floating
 * buttons); MainBinding supplies the binding logic. The five extended floating buttons are kept
 * under the names MainBinding uses for the part each plays: subscribedFab is the quick-menu
 * button shown on every search tab, lowBudgetFab and discountHouseFab the subscribe and
 * switch-to-map buttons of a house list, priceFab the switch-to-list button of a house map and
 * mapListFab the community map/list switch.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View drawerMenu;
    /** extended_floating_button_menu */
    @NonNull
    public final ExtendedFloatingActionButton subscribedFab;
    /** extended_floating_button_subscribed */
    @NonNull
    public final ExtendedFloatingActionButton lowBudgetFab;
    /**
     * A plain floating button, a different view from the extended discountHouseFab.
     */
    @NonNull
    public final FloatingActionButton fabDiscountHouse;
    /**
     * A plain floating button, a different view from the extended lowBudgetFab.
     */
    @NonNull
    public final FloatingActionButton fabLowBudget;
    /** fab_mode_switch_community */
    @NonNull
    public final ExtendedFloatingActionButton mapListFab;
    /** fab_mode_switch_house_list */
    @NonNull
    public final ExtendedFloatingActionButton discountHouseFab;
    /** fab_mode_switch_house_map */
    @NonNull
    public final ExtendedFloatingActionButton priceFab;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final View overlayFloatingActionButton;
    @NonNull
    public final TextView textViewDiscountHouseLabel;
    @NonNull
    public final TextView textViewLowBudgetLabel;
    @NonNull
    public final TextView textViewSubscribedPrompt;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only this variable has a setter declared here; presenter and activity have none in this
     * class.
     */
    @Bindable
    public MainViewModel mainViewModel;
    @Bindable
    public SearchFilterOptions presenter;
    @Bindable
    public MainActivity activity;

    /**
     * Parameters follow the layout ids while fields carry role names, so a subclass must pass
     * views in parameter order, not in field order.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                               FrameLayout container, DrawerLayout drawerLayout, View drawerMenu,
                               ExtendedFloatingActionButton extendedFloatingButtonMenu,
                               ExtendedFloatingActionButton extendedFloatingButtonSubscribed,
                               FloatingActionButton fabDiscountHouse, FloatingActionButton fabLowBudget,
                               ExtendedFloatingActionButton fabModeSwitchCommunity,
                               ExtendedFloatingActionButton fabModeSwitchHouseList,
                               ExtendedFloatingActionButton fabModeSwitchHouseMap,
                               ConstraintLayout layoutMain, ProgressBar loadingView, View overlayFloatingActionButton,
                               TextView textViewDiscountHouseLabel, TextView textViewLowBudgetLabel,
                               TextView textViewSubscribedPrompt, Toolbar toolbar) {
        // localFieldCount goes to the base class, which sizes its observer slots by it, so it has
        // to cover every local field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.drawerMenu = drawerMenu;
        // Example: the view passed as extendedFloatingButtonMenu is stored as subscribedFab, and
        // extendedFloatingButtonSubscribed on the next line becomes lowBudgetFab.
        this.subscribedFab = extendedFloatingButtonMenu;
        this.lowBudgetFab = extendedFloatingButtonSubscribed;
        this.fabDiscountHouse = fabDiscountHouse;
        this.fabLowBudget = fabLowBudget;
        // The three mode-switch buttons are renamed the same way: community to mapListFab, house
        // list to discountHouseFab and house map to priceFab.
        this.mapListFab = fabModeSwitchCommunity;
        this.discountHouseFab = fabModeSwitchHouseList;
        this.priceFab = fabModeSwitchHouseMap;
        this.layoutMain = layoutMain;
        this.loadingView = loadingView;
        this.overlayFloatingActionButton = overlayFloatingActionButton;
        this.textViewDiscountHouseLabel = textViewDiscountHouseLabel;
        this.textViewLowBudgetLabel = textViewLowBudgetLabel;
        this.textViewSubscribedPrompt = textViewSubscribedPrompt;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each subclass decides which dirty bit a new view model sets and when a rebind
     * is requested.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel viewModel);
}
