/*
 * Abstract data binding base that keeps a ServiceListInfo as protected state for subclasses to
 * bind; it declares no views or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;

public abstract class MaintenanceBinding2 extends ViewDataBinding {

    protected ServiceListInfo maintenance;

    protected MaintenanceBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
