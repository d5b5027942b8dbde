/*
 * Abstract binding base for a screen whose toolbar sits inside a CoordinatorLayout. It exposes the
 * coordinator as a field and keeps a DealerActionViewModel for subclasses to bind, with no setter
 * declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CoordinatorLayout coordinator;
    // variables
    @Nullable
    protected DealerActionViewModel ToolbarModel;

    protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout coordinator, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
    }
}
