/*
 * Abstract data binding for a layout with a placeholder ImageView and a ShimmerLayout. It exposes
 * only the ShimmerLayout and declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.ShimmerLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
  public final ShimmerLayout shimmer;

  protected ShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView placeholder, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmer = shimmer;
  }
}
