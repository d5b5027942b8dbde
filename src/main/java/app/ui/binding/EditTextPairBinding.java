/*
 * Declares the binding for a two-field input layout, keeping the email and password EditTexts and
 * their LinearLayout container, with a bindable UserDataViewModel whose setter a subclass
 * implements. The constructor forwards the context, root and flag to ViewDataBinding and then
 * stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.userdata.UserDataViewModel;

/**
 * EditText pair data binding class.
 *
 * @see app.profile.userdata.UserDataViewModel
 */
public abstract class EditTextPairBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout inputContainer;
    //endregion

    //region Variables
    @Bindable
    protected UserDataViewModel viewModel;
    //endregion

    //region Constructor
    protected EditTextPairBinding(Object context, View root, int flag,
                                  EditText one, EditText two, ImageView divider, LinearLayout container) {
        super(context, root, flag);
        // Argument order matters here: the first EditText becomes emailInput and the second
        // becomes passwordInput.
        this.emailInput = one;
        this.passwordInput = two;
        // The container is the last argument, after the ImageView.
        this.inputContainer = container;
    }
    //endregion

    //region Setter
    public abstract void setViewModel(@Nullable UserDataViewModel item);
}
