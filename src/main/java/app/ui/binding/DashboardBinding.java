/*
 * Binding base with no view fields that holds a voltage indicator in mViewModel for subclasses to
 * bind, and declares no setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator;

public abstract class DashboardBinding extends ViewDataBinding {
    protected VoltageIndicator mViewModel;

    protected DashboardBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
