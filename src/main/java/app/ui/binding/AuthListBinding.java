/*
 * Declares a data-binding holder for a layout with one RecyclerView. The constructor forwards the
 * context, root and int to ViewDataBinding and keeps the list view, and a subclass implements
 * setViewModel for the bindable CountryListViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.features.auth.ui.nsc.CountryListViewModel;

/**
 * XML binding class for showing auth entry list.
 *
 */
public abstract class AuthListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerList;

    //region Variables
    @Bindable
    protected CountryListViewModel viewModel;
    //endregion

    protected AuthListBinding(Object context, View root,
                              int within, RecyclerView recycler) {
        super(context, root, within);
        recyclerList = recycler;

    }

    /**
     * Takes null, so callers can detach the view model from the layout.
     */
    public abstract void setViewModel(@Nullable CountryListViewModel item);
}
