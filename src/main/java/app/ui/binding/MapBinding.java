/*
 * Abstract data-binding base that exposes the layout's map view as a final field. Callers attach
 * the map presenter through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.history.filter.MapPresenter;
import com.ralvadex.dm.lib.commons.map.BaseMapView;

public abstract class MapBinding extends ViewDataBinding {

  public final BaseMapView mapView;

  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  public abstract void setViewModel(MapPresenter viewModel);

}
