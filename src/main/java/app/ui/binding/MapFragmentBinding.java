/*
 * Abstract data binding for the map fragment. It exposes three floating action buttons, the map
 * container, a spacer view and the included MapBinding. Subclasses take a MapPresenter through
 * setViewModel and keep it in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.history.filter.MapPresenter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapFragmentBinding extends ViewDataBinding {


    public final FloatingActionButton fabZoomIn;

    public final RelativeLayout mapContainer;

    protected MapPresenter mViewModel;
    public final MapBinding mapLayoutBinding;

    public final FloatingActionButton fabLocate;

    public final FloatingActionButton fabFilter;

    public final View spacer;

    protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fabZoomIn, RelativeLayout mapContainer, MapBinding mapLayout,
        FloatingActionButton fabLocate, FloatingActionButton fabFilter, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabZoomIn = fabZoomIn;
        this.mapContainer = mapContainer;
        this.mapLayoutBinding = mapLayout;
        // Registers the map include as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mapLayoutBinding);
        this.fabLocate = fabLocate;
        this.fabFilter = fabFilter;
        this.spacer = spacer;
    }

    public abstract void setViewModel(MapPresenter viewModel);

}
