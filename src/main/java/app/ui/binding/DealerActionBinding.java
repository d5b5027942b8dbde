/*
 * Binding type for a dealer action row. It exposes an action button, three icons and a title, and
 * takes a DealerActionViewModel through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public abstract class DealerActionBinding extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView title;

    // variables
    protected DealerActionViewModel viewModel;

    /**
     * actionLayout is accepted but not stored. Only the button, the three icons and the title
     * become fields.
     */
    protected DealerActionBinding(Object component, View root, int bindingCount, LinearLayout actionLayout,
                                  Button actionButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                                  TextView title) {
        super(component, root, bindingCount);
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.title = title;
    }

    public abstract void setViewModel(DealerActionViewModel presenter);
}
