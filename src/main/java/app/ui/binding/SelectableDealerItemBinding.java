/*
 * Abstract data binding for a selectable dealer row that exposes its logo, star, arrow, chevron,
 * name and address views as final fields and keeps a SelectableDealerShort for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.shop.models.SelectableDealerShort;

public abstract class SelectableDealerItemBinding extends ViewDataBinding {

    public final ImageView arrow;

    public final ImageView chevron;

    public final TextView name;

    public final TextView address;

    public final ImageView logo;

    public final ImageView star;

    /**
     * Each exposed view field is assigned from its matching parameter and stays fixed for the
     * binding's lifetime.
     */
    protected SelectableDealerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View container,
            ImageView _logo, ImageView _star, ImageView _arrow,
            ImageView _chevron, ImageView icon, TextView _name, TextView _address) {
        super(_bindingComponent, _root, _localFieldCount);
        logo = _logo;
        star = _star;
        arrow = _arrow;
        chevron = _chevron;
        name = _name;
        address = _address;
    }

    protected SelectableDealerShort dealer;
}
