/*
 * Abstract binding for an employee search row. It holds an icon, a name text view and a protected
 * EmployeeSearchItem that a subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public abstract class EmployeeSearchBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView nameText;
    /**
     * No setter for this item is declared at this level.
     */
    protected EmployeeSearchItem mItem;

    protected EmployeeSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }
}
