/*
 * Abstract base for a form with a submit button and an input field, both public so callers can
 * read the entry and attach clicks. The TextInputLayout argument is not kept, and subclasses hold
 * a SerialActivationViewModel in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.SerialActivationViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActionFormBinding extends ViewDataBinding{
    public final Button submitButton;
    public final EditText inputField;
    protected ActionFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText inputField, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton=submitButton;
        this.inputField=inputField;
    }
    protected SerialActivationViewModel mViewModel;
}
