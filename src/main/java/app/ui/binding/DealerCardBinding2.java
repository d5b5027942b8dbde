/*
 * Abstract data-binding base for a dealer card with an action button, three icons and a status
 * text. It keeps a protected slot for the bound dealer action view model, which a subclass reads
 * when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public abstract class DealerCardBinding2 extends ViewDataBinding {

  public final Button actionButton;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final ImageView iconThree;
  public final TextView statusText;
  protected DealerActionViewModel viewModel;

  protected DealerCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraInfo, Button actionButton, ImageView icon1,
      ImageView icon2, ImageView icon3, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    // The constructor parameters icon1 to icon3 are stored in the fields iconOne to iconThree.
    this.iconOne = icon1;
    this.iconTwo = icon2;
    this.iconThree = icon3;
    this.statusText = statusText;
  }

}
