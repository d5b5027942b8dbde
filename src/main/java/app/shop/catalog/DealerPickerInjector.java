/*
 * Sets the screen presenter, price formatter, UI messenger and measurement converter fields of a
 * MileagesViewModel from the scope. DealerPickerFactory calls this after the constructor, so these
 * fields are still unset while the constructor runs.
 */
package app.shop.catalog;

import app.core2.MeasurementConverter;
import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerPickerInjector implements MemberInjector<MileagesViewModel> {
  @Override
  public void inject(MileagesViewModel instance, Scope scope) {
    instance.screenPresenter = scope.getInstance(ScreenPresenter.class);
    instance.priceFormatter = scope.getInstance(PriceFormatter.class);
    instance.uiMessenger = scope.getInstance(UiMessenger.class);
    instance.measurementConverter = scope.getInstance(MeasurementConverter.class);
  }
}
