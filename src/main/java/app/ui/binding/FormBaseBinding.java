/*
 * Abstract binding base for a form layout hosted in a FrameLayout. It exposes that frame and keeps
 * a FileAttachViewModel, which subclasses store through setFormModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.insurance.dealer.FileAttachViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frame;
    // variables
    public abstract void setFormModel(@Nullable FileAttachViewModel FormModel);
    @Nullable
    protected FileAttachViewModel FormModel;

    /**
     * Stores the frame once ViewDataBinding has been set up with the root and observed-field
     * count.
     */
    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
