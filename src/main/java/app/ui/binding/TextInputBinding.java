/*
 * Exposes a submit button and an input field as public fields and holds a nullable
 * VinActivationViewModel for subclasses, with no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.VinActivationViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputField;

    @Nullable
    protected VinActivationViewModel textInputViewModel;

    /**
     * Only the button and the input field are stored, and localFieldCount goes to the base
     * binding.
     */
    protected TextInputBinding(Object bindingComponent, View view, int localFieldCount,
                               Button submitButton, EditText inputField, TextInputLayout inputLayout) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
    }
}
