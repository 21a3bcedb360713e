/*
 * Binds the map search screen's views and the included result sheet, which holds all the real
 * binding work. Invalidation, pending state and binding passes are forwarded to that sheet, so
 * this binding keeps no dirty flags of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.widget.MapDrawerLayout;

/**
 * Binding of fragment_buy_search_map: the map container, the drawing layer, the banner, the draw
 * button and the included result sheet. It has no variables of its own.
 */
public class FragmentBuySearchMapBinding extends ViewDataBinding {

    @NonNull
    public final ExtendedFloatingActionButton buttonDraw;
    @NonNull
    public final ImageView imageViewBanner;
    @NonNull
    public final MapDrawerLayout layoutMapDrawer;
    @NonNull
    public final MapInformationBindingBase layoutResultSheet;

    public FragmentBuySearchMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        buttonDraw = root.findViewById(R.id.button_draw);
        imageViewBanner = root.findViewById(R.id.imageView_banner);
        layoutMapDrawer = root.findViewById(R.id.layout_map_drawer);
        // The sheet is an included layout with its own binding, created from its root view.
        layoutResultSheet = DataBindingUtil.bind(root.findViewById(R.id.layout_result_sheet));
        // Registers the sheet as a child binding of this one.
        setContainedBinding(layoutResultSheet);
        setRootTag(root);
        // invalidateAll dereferences the sheet, so it must run after the sheet is bound; calling
        // it earlier would throw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        layoutResultSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists only when the sheet has some.
        return layoutResultSheet.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Runs the sheet's pending bindings as part of this pass.
        executeBindingsOn(layoutResultSheet);
    }
}
