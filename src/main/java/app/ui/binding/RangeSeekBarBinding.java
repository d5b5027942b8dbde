/*
 * Abstract data-binding base for a layout that contains a range seek bar. It has a protected slot
 * for the mileage view model and an abstract setViewModel through which callers supply it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shop.catalog.MileagesViewModel;
import com.ralvadex.dm.lib.commons.ui.RangeSeekBar;

public abstract class RangeSeekBarBinding extends ViewDataBinding {

  public final RangeSeekBar seekBar;
  protected MileagesViewModel viewModel;

  protected RangeSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  public abstract void setViewModel(MileagesViewModel viewModel);

}
