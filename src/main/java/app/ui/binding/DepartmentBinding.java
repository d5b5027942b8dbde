/*
 * Binding type with a single Department variable. It exposes no views and declares no setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.models.Department;

public abstract class DepartmentBinding extends ViewDataBinding {

    // variables
    protected Department department;

    protected DepartmentBinding(Object component, View root, int bindingCount) {
        super(component, root, bindingCount);
    }
}
