package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Abstract binding of the layout built by FragmentSearchConditionBindingImpl: its views and variables. */
public abstract class FragmentSearchConditionBinding2 extends ViewDataBinding {
    @NonNull
    public final View view19;
    @NonNull
    public final EditText view1;
    @NonNull
    public final EditText view2;
    @NonNull
    public final ConstraintLayout view11;
    @NonNull
    public final FragmentSearchConditionBaseBinding included10;
    @NonNull
    public final ConstraintLayout view0;
    @NonNull
    public final RelativeLayout view13;
    @NonNull
    public final RelativeLayout view16;
    @NonNull
    public final TextView view12;
    @NonNull
    public final TextView view14;
    @NonNull
    public final TextView view17;
    @NonNull
    public final TextView view15;
    @NonNull
    public final TextView view18;
    @NonNull
    public final CheckBox view3;
    @NonNull
    public final CheckBox view4;
    @NonNull
    public final CheckBox view5;
    @NonNull
    public final CheckBox view6;
    @NonNull
    public final CheckBox view7;
    @NonNull
    public final CheckBox view8;
    @Bindable
    @Nullable
    public SearchViewModel3 viewModel;

    public FragmentSearchConditionBinding2(Object _bindingComponent, View _root, int _localFieldCount, View view19, EditText view1, EditText view2, ConstraintLayout view11, FragmentSearchConditionBaseBinding included10, ConstraintLayout view0, RelativeLayout view13, RelativeLayout view16, TextView view12, TextView view14, TextView view17, TextView view15, TextView view18, CheckBox view3, CheckBox view4, CheckBox view5, CheckBox view6, CheckBox view7, CheckBox view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view19 = view19;
        this.view1 = view1;
        this.view2 = view2;
        this.view11 = view11;
        this.included10 = included10;
        this.view0 = view0;
        this.view13 = view13;
        this.view16 = view16;
        this.view12 = view12;
        this.view14 = view14;
        this.view17 = view17;
        this.view15 = view15;
        this.view18 = view18;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    public abstract void setViewModel(@Nullable SearchViewModel3 viewModel);
}
