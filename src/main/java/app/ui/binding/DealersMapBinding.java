/*
 * Abstract base for the dealers map screen binding. It exposes the my-location button, the share
 * text, the bottom sheet and two included bindings, and it keeps the DealerMapFragment that
 * subclasses bind to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DealersMapBinding extends ViewDataBinding {

    public final FloatingActionButton fabMyLocation;

    public final TextView shareText;

    public final RelativeLayout bottomSheet;

    public final DealerItemBinding bottomDealerCard;

    public final MapBinding2 dealersOnMap;

    protected DealerMapFragment dealer;

    /**
     * Both included bindings are registered as contained bindings of this one. The view2 argument
     * and the two LinearLayout arguments are accepted but not stored.
     */
    protected DealersMapBinding(Object obj, View view, int i, DealerItemBinding bottomDealerCardBinding, RelativeLayout relativeLayout, MapBinding2 dealersOnMapBinding, FloatingActionButton floatingActionButton, TextView textView, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.bottomDealerCard = bottomDealerCardBinding;
        setContainedBinding(this.bottomDealerCard);
        this.bottomSheet = relativeLayout;
        this.dealersOnMap = dealersOnMapBinding;
        setContainedBinding(this.dealersOnMap);
        this.fabMyLocation = floatingActionButton;
        this.shareText = textView;
    }
}
