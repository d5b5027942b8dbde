package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

/**
 * Base binding wrapping a single FrameLayout container, holding a MaintenanceDetailsPresenter.
 */
public abstract class MaintenanceContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected MaintenanceDetailsPresenter maintenance;

    protected MaintenanceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
    }

}
