/*
 * Abstract binding base that holds a bindable MaintenanceDetailsPresenter and requires subclasses
 * to supply its setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

public abstract class MaintenanceBinding extends ViewDataBinding {
    @Bindable
    protected MaintenanceDetailsPresenter viewModel;

    protected MaintenanceBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A concrete subclass must store the presenter and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable final MaintenanceDetailsPresenter p0);
}
