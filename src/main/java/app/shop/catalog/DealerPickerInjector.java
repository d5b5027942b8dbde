package app.shop.catalog;

import app.core2.MeasurementConverter;
import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

/**
 * Fills the fields of MileagesViewModel from the scope; they remain unset until this runs.
 */
public final class DealerPickerInjector implements e_2<MileagesViewModel> {
  @Override
  public void inject(MileagesViewModel instance, f_2 scope) {
    instance.screenPresenter = scope.a(ScreenPresenter.class);
    instance.priceFormatter = scope.a(PriceFormatter.class);
    instance.uiMessenger = scope.a(UiMessenger.class);
    instance.measurementConverter = scope.a(MeasurementConverter.class);
  }
}
