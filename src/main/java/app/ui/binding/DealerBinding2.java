/*
 * Abstract data-binding holder for a dealer map screen. It exposes the toolbar and footer as
 * nested bindings alongside the content, button, label, divider and side panels, and declares
 * setDealer for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DealerBinding2 extends ViewDataBinding {
    public final DealerBinding toolbar;
    public final RelativeLayout content;
    public final MapBinding2 footer;
    public final FloatingActionButton fab;
    public final TextView label;
    public final View divider;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    protected DealerMapFragment dealer;

    protected DealerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , DealerBinding toolbar, RelativeLayout content, MapBinding2 footer
            , FloatingActionButton fab, TextView label, View divider
            , LinearLayout leftPanel, LinearLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;

        // Registering the included toolbar binding as contained ties it to this binding, so
        // pending bindings of the include run when this one executes. The footer is registered the
        // same way a few lines below.
        setContainedBinding(this.toolbar);
        this.content = content;
        this.footer = footer;
        setContainedBinding(this.footer);
        this.fab = fab;
        this.label = label;
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;

    }

    public abstract void setDealer(DealerMapFragment dealer);

}
