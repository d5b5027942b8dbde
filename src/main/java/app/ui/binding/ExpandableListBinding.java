/*
 * Abstract binding that holds a single RecyclerView and a CountrySearchPresenter in its view-model
 * slot. Concrete subclasses implement setViewModel to attach the presenter to the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.countries.search.CountrySearchPresenter;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected CountrySearchPresenter mViewModel;

    protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(CountrySearchPresenter viewModel);
}
