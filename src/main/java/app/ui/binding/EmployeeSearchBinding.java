/*
 * Binding base that holds an EmployeeSearchItem for subclasses to bind; it exposes no views and
 * declares no setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public abstract class EmployeeSearchBinding extends ViewDataBinding {
    protected EmployeeSearchItem mEmployeeSearchItem;

    protected EmployeeSearchBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
