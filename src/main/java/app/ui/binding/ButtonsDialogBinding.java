/*
 * Binding base for a two-button dialog that holds an ActivationMethodViewModel in mViewModel,
 * which concrete subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.ActivationMethodViewModel;

public abstract class ButtonsDialogBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    protected ActivationMethodViewModel mViewModel;

    public abstract void setViewModel(ActivationMethodViewModel activationMethodViewModel);

    /**
     * The argument order differs from the field order: button becomes positiveButton and button2
     * becomes negativeButton, while the image and text views are not stored.
     */
    protected ButtonsDialogBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView, Button button, TextView textView2, Button button2) {
        super(obj, view, i);
        this.positiveButton = button;
        this.negativeButton = button2;
    }
}
