/*
 * Abstract data binding for a dealer item layout. It holds a DealerMapFragment in mViewModel,
 * which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public abstract class DealerItemBinding extends ViewDataBinding {

    protected DealerMapFragment mViewModel;

    protected DealerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(DealerMapFragment viewModel);

}
