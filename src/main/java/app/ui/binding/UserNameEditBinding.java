/*
 * Abstract data-binding base for the user name edit screen. It exposes the first and last name
 * inputs and accepts a profile view model through the abstract setViewModel. Two static factories
 * attach it to an existing root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UserNameEditBinding extends ViewDataBinding {

  public final EditText firstNameInput;
  public final EditText lastNameInput;
  protected ProfileViewModel viewModel;

  protected UserNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstNameInput, EditText lastNameInput, TextInputLayout firstNameLayout,
      TextInputLayout lastNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);

  /**
   * Binds the given, already created root view against the user name edit layout id through
   * ViewDataBinding.bind, using the supplied component, and casts the result to this type.
   */
  @Deprecated
  public static UserNameEditBinding inflate(View root, Object component) {
    return (UserNameEditBinding)ViewDataBinding.bind(component, root, LayoutIds.fragment_user_name_edit);
  }

  /**
   * Behaves like the two-argument factory, but uses the default component from DataBindingUtil.
   */
  public static UserNameEditBinding bind(View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }

}
