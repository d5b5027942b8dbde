/*
 * Abstract data-binding base for a screen with an app bar, an included toolbar binding, a content
 * layout, an included info binding, a floating action button and a progress bar. The constructor
 * stores each view once in a final field and passes the observable-slot count through to
 * ViewDataBinding. The protected model and viewModel fields hold the bound variables that a
 * concrete subclass reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.booking.select.AbstractDealerListScreen;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarFabBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  public final DealerItemBinding toolbarBinding;
  public final RelativeLayout contentLayout;
  public final MapBinding2 infoBinding;
  public final FloatingActionButton fab;
  public final ProgressBar progressBar;
  protected AbstractDealerListScreen model;
  protected DealerMapFragment viewModel;

  protected AppBarFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DealerItemBinding toolbarBinding,
      RelativeLayout contentLayout, MapBinding2 infoBinding, FloatingActionButton fab,
      ProgressBar progressBar, View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarBinding = toolbarBinding;
    // Registering the included binding as contained routes its rebind requests through this
    // binding, so they are not scheduled separately; the info binding is registered the same way
    // below.
    setContainedBinding(this.toolbarBinding);
    this.contentLayout = contentLayout;
    this.infoBinding = infoBinding;
    setContainedBinding(this.infoBinding);
    this.fab = fab;
    this.progressBar = progressBar;
  }

}
