package app.dashboard.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;

/**
 * Base type for the image-and-text row binding; the generated implementation fills in the views
 * and rebinds them whenever item is set.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {
  /**@param bindingComponent The binding component.
   * @param view The root view that the binding covers.
   * @param localFieldCount The number of fields that have @Bindable variables.*/
  protected ImageTextItemBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }
  protected ImageTextItem item;
}
