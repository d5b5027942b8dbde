/*
 * Abstract data-binding base for one shop list row. It holds the row's container layout and name
 * text view as final fields, plus a protected slot for the bound shop list item that a subclass
 * reads during its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.shop.models.ShopListItem;

public abstract class ShopListItemBinding extends ViewDataBinding {

  public final RelativeLayout container;
  public final TextView nameText;
  protected ShopListItem item;

  protected ShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
  }

}
