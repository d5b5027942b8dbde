/*
 * Binding type for the dealer list screen. It combines an app bar, a content container, a floating
 * action button and a progress bar with two included bindings: a DealerBinding header and a
 * MapBinding2 footer. It holds two variables, a DealerMapFragment view model and an
 * AbstractDealerListScreen presenter, and each has its own abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.booking.select.AbstractDealerListScreen;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public abstract class DealersBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final DealerBinding headerBinding;
    public final RelativeLayout contentContainer;
    public final MapBinding2 footerBinding;
    public final FloatingActionButton fab;
    public final ProgressBar progressBar;

    // variables
    protected DealerMapFragment viewModel;
    protected AbstractDealerListScreen presenter;

    protected DealersBinding(Object component, View root, int bindingCount,
                             AppBarLayout appBar, DealerBinding headerBinding, RelativeLayout contentContainer,
                             MapBinding2 footerBinding, FloatingActionButton fab,
                             ProgressBar progressBar, View bottomNav) {
        super(component, root, bindingCount);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        // Registers the included header binding as a contained binding of this one, right after it
        // is stored. The footer gets the same treatment below, so both nested bindings are linked
        // to this parent.
        setContainedBinding(this.headerBinding);
        this.contentContainer = contentContainer;
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.fab = fab;
        this.progressBar = progressBar;
    }

    public abstract void setPresenter(AbstractDealerListScreen presenter);

    public abstract void setViewModel(DealerMapFragment presenter);
}
