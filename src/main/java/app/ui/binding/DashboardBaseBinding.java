/*
 * Abstract binding base that keeps a nullable DashboardViewModel for a dashboard layout. It
 * declares no views or setter and only forwards construction to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected DashboardViewModel Dashboard;

    protected DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
