/*
 * Abstract data binding for a user email edit screen that exposes the email field and its
 * TextInputLayout, keeps a ProfileViewModel for subclasses, and offers static helpers that bind an
 * existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UserEmailEditBinding extends ViewDataBinding {

    public final EditText emailField;

    public final TextInputLayout emailLayout;

    protected ProfileViewModel user;

    protected UserEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailField,
            TextInputLayout emailLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.emailLayout = emailLayout;
    }

    /**
     * Binds the view against the fragment_user_email_edit layout with the given component; the
     * cast throws ClassCastException if the returned binding is of another type.
     */
    @Deprecated
    public static UserEmailEditBinding bind(View view, Object component) {
        return (UserEmailEditBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_user_email_edit);
    }

    /**
     * Same as bind, using the library's default binding component.
     */
    public static UserEmailEditBinding bindDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setUser(ProfileViewModel user);
}
