/*
 * Abstract base for a layout binding that keeps the title TextView and a protected
 * StartBySettingsViewModel field. Subclasses supply setData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartBySettingsViewModel;

public abstract class DealerCardBindingBase extends ViewDataBinding
{
  protected StartBySettingsViewModel data;
  public final TextView title;

  protected DealerCardBindingBase(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final TextView _content,
            final TextView _title,
            final TextView _action
        )
  {
    super(_bindingComponent, _root, _localFieldCount);
    title = _title;
  }

  /**
   * Implementations decide how a new model is stored and rebound.
   */
  abstract public void setData(final StartBySettingsViewModel _newData);
}
