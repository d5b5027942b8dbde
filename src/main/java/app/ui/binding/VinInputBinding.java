/*
 * Abstract data binding for a VIN entry screen with a submit button, a toolbar and a VinInputView.
 * VinInputBindingImpl receives the VinViewModel through setModel and binds its text, validity and
 * description.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import auth.vin.VinViewModel;

import com.ralvadex.dm.lib.features.cars.ui.VinInputView;

public abstract class VinInputBinding extends ViewDataBinding {
  public final Button submitButton;

  public final VinInputView vinInput;

  protected VinViewModel model;

  protected VinInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, View toolbar, VinInputView vinInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.vinInput = vinInput;
  }

  public abstract void setModel(VinViewModel vinViewModel);
}
