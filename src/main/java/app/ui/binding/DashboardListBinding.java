/*
 * Abstract data binding for a layout that exposes a single RecyclerView to callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardListBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;

    protected DashboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
