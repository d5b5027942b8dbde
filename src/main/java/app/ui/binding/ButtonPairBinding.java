/*
 * Abstract data binding for a layout with two buttons, a divider, an icon, a title and a subtitle.
 * It exposes both buttons and holds the ProfileStateViewModel that a concrete subclass receives
 * through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.ProfileStateViewModel;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public final Button firstButton;
  public final Button secondButton;
  protected ProfileStateViewModel model;

  protected ButtonPairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton,
      View divider, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setModel(ProfileStateViewModel viewModel);
}
