/*
 * Abstract base for a layout with a single FrameLayout container, exposed as a public final field,
 * plus a nullable MaintenanceDetailsPresenter variable for subclasses to store and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

public abstract class ContainerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final FrameLayout container;
    // variables
    @Nullable
    protected MaintenanceDetailsPresenter mMaintenancePresenter;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
