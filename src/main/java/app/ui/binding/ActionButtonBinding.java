/*
 * Abstract base for a layout with an action button: only the button is kept, as a public field.
 * Subclasses hold a StatusViewModel in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.status.viewmodel.StatusViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding{
    public final Button actionButton;
    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView description, View dateDivider, ImageView image, TextView title) {
        super(bindingComponent, root, localFieldCount);
        // The description, divider, image and title arguments are passed in but not stored here.
        this.actionButton=actionButton;
    }
    protected StatusViewModel mViewModel;
}
