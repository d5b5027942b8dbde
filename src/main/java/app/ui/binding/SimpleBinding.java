/*
 * Declares a binding with no view references and one bindable ServicesListViewModel field. The
 * constructor only forwards the context, root and int to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.select.ServicesListViewModel;

/**
 * Vehicle services view.
 *
 */
public abstract class SimpleBinding extends ViewDataBinding {

    //region Variables
    @Bindable
    protected ServicesListViewModel viewModel;
    //endregion

    protected SimpleBinding(Object context, View root, int within) {
        super(context, root, within);

    }

}
