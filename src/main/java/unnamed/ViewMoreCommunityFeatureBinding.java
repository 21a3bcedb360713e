package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.syvatix.buyapp.model.gson.community.CommunityDescription;
import org.apache.commons.lang3.StringUtils;

/**
 * Binding of view_more_community_feature: the community's feature, design, traffic, facilities and
 * value texts from the view model's community description (local field 0). Rows without text are
 * hidden.
 */
public class ViewMoreCommunityFeatureBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Bindable
    public DetailViewMoreViewModel viewModel;

    @NonNull
    public final TextView featureText;
    @NonNull
    public final TextView designText;
    @NonNull
    public final TextView trafficText;
    @NonNull
    public final TextView infrastructureText;
    @NonNull
    public final TextView valuableText;

    /** Bits: 1 observed field, 2 view model, 4 full rebind. */
    public long mDirtyFlags = -1L;

    public ViewMoreCommunityFeatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    public ViewMoreCommunityFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.featureText = (TextView) bindings[1];
        this.designText = (TextView) bindings[2];
        this.trafficText = (TextView) bindings[3];
        this.infrastructureText = (TextView) bindings[4];
        this.valuableText = (TextView) bindings[5];
        this.featureText.setTag(null);
        this.designText.setTag(null);
        this.trafficText.setTag(null);
        this.infrastructureText.setTag(null);
        this.valuableText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DetailViewMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((DetailViewMoreViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewMoreViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<CommunityDescription> community = viewModel != null ? viewModel.getCommunity() : null;
            updateLiveDataRegistration(0, community);
            CommunityDescription description = community != null ? community.getValue() : null;
            showText(featureText, description != null ? description.getFeature() : null);
            showText(designText, description != null ? description.getDesign() : null);
            showText(trafficText, description != null ? description.getTraffic() : null);
            showText(infrastructureText, description != null ? description.getInfrastructure() : null);
            showText(valuableText, description != null ? description.getValuable() : null);
        }
    }

    private static void showText(TextView textView, String text) {
        TextViewBindingAdapter.setText(textView, text);
        textView.setVisibility(StringUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
    }
}
