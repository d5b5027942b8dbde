/*
 * Abstract base for a layout holding a single RecyclerView, exposed as a public final field, plus
 * a nullable DealerSearchPresenter variable that subclasses store and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;

public abstract class ListBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected DealerSearchPresenter mTabsTarget;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
