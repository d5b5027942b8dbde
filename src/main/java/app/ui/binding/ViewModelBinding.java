/*
 * Abstract base that holds a StartBySettingsViewModel and an included ImageBinding footer.
 * Subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartBySettingsViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  protected StartBySettingsViewModel mViewModel;

  @NonNull
  public final ImageBinding footerBinding;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBinding = footerBinding;
    // Marks this binding as the footer's container, so rebind requests from the footer are routed
    // through this binding.
    setContainedBinding(this.footerBinding);
  }

  public abstract void setViewModel(@Nullable StartBySettingsViewModel ViewModel);
}
