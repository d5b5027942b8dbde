/*
 * Abstract binding base for a label row driven by a TravelModeViewModel. It exposes the label
 * TextView and keeps the model, which subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.TravelModeViewModel;

public abstract class LabelBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView labelView;
    // variables
    public abstract void setViewModel(@Nullable TravelModeViewModel ViewModel);
    @Nullable
    protected TravelModeViewModel ViewModel;

    /**
     * labelView takes the first of the two TextView arguments, so argument order decides which
     * view it refers to.
     */
    protected LabelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView labelView, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
