/*
 * Abstract data-binding base for a dealer row. It holds a root view, five icon views, an action
 * button, and title and subtitle text views, each assigned once in the constructor. The protected
 * viewModel field carries the bound dealer item for a subclass's binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public abstract class DealerActionsBinding extends ViewDataBinding {

  /**
   * This root view is passed separately from the binding's own root, which ViewDataBinding
   * receives as _root.
   */
  public final View root;
  public final ImageView icon1;
  public final ImageView icon2;
  public final ImageView icon3;
  public final ImageView icon4;
  public final ImageView icon5;
  public final Button actionButton;
  public final TextView titleText;
  public final TextView subtitleText;
  protected DealerItem viewModel;

  protected DealerActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, Button actionButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
