/*
 * Abstract binding base that holds the icon, badge, title and subtitle views of an item header as
 * public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final ImageView badge;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The layout argument is accepted but not kept; only four of the views are stored.
     */
    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout layout, ImageView badge, TextView title, TextView subtitle)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }
}
