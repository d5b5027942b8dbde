/*
 * Abstract data binding that holds an AddCarViewModel, which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.AddCarViewModel;

public abstract class InfoItemBinding extends ViewDataBinding {

    protected AddCarViewModel mViewModel;

    protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AddCarViewModel viewModel);

}
