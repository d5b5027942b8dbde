/*
 * Binding type that exposes one RangeSeekBar and takes a MileagesViewModel through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shop.catalog.MileagesViewModel;
import com.ralvadex.dm.lib.commons.ui.RangeSeekBar;

public abstract class RangeSeekBarBinding2 extends ViewDataBinding {

    // views
    public final RangeSeekBar rangeSeekBar;

    // variables
    protected MileagesViewModel viewModel;

    protected RangeSeekBarBinding2(Object component, View root, int bindingCount,
                                   RangeSeekBar rangeSeekBar) {
        super(component, root, bindingCount);
        this.rangeSeekBar = rangeSeekBar;
    }

    public abstract void setViewModel(MileagesViewModel viewModel);
}
