/*
 * Declares the binding for a map screen with three floating action buttons, a RelativeLayout
 * parent and a BaseMapView. It also holds a bindable ParkingZoneViewModel, stored in a field named
 * presenter and set through the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ParkingZoneViewModel;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapFabBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton firstFab;
    @NonNull
    public final FloatingActionButton secondFab;
    @NonNull
    public final FloatingActionButton thirdFab;
    @NonNull
    public final RelativeLayout mapContainer;
    @NonNull
    public final BaseMapView mapView;

    @Bindable
    protected ParkingZoneViewModel presenter;

    /**
     * ViewDataBinding receives the object, root and bindingSlot first. The views are then stored
     * in argument order: fab1 to fab3 become firstFab to thirdFab, followed by the parent layout
     * and the map view.
     */
    protected MapFabBinding(Object obj, View root, int bindingSlot, FloatingActionButton fab1, FloatingActionButton fab2, FloatingActionButton fab3, RelativeLayout parent, BaseMapView view) {
        super(obj, root, bindingSlot);
        this.firstFab = fab1;
        this.secondFab = fab2;
        this.thirdFab = fab3;
        this.mapContainer = parent;
        this.mapView = view;
    }

    public abstract void setPresenter(@Nullable ParkingZoneViewModel presenter);
    
}
