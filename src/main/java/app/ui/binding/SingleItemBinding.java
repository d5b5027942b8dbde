/*
 * Binding base that holds an AddCarViewModel in mViewModel, set through the abstract setViewModel,
 * and exposes no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.AddCarViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {
    protected AddCarViewModel mViewModel;

    public abstract void setViewModel(AddCarViewModel addCarViewModel);

    protected SingleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
