/*
 * Abstract binding for a map layout. It declares no fields and only requires subclasses to accept
 * a DealerMapFragment through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public abstract class MapBinding2 extends ViewDataBinding {

    protected MapBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , BaseMapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(DealerMapFragment viewModel);
}
