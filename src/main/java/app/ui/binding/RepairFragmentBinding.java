/*
 * Abstract data binding that exposes a root FrameLayout fixed at construction and keeps a repair
 * details view model as protected state for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

public abstract class RepairFragmentBinding extends ViewDataBinding {

    public final FrameLayout root;

    protected RepairDetailsViewModel repair;

    protected RepairFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
