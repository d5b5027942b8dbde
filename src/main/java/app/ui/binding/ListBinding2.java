/*
 * Abstract binding with one RecyclerView. Its subclass receives an EulaListViewModel through
 * setViewModel, and the constructor only stores the list view after the ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.settings.EulaListViewModel;

public abstract class ListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected EulaListViewModel mViewModel;

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(EulaListViewModel viewModel);
}
