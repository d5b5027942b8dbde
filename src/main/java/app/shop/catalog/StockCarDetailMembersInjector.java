package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

/**
 * Fills the detail view model's package-visible fields from the given scope.
 */
public final class StockCarDetailMembersInjector implements e_2<StockCarDetailViewModel> {
    @Override
    public void inject(StockCarDetailViewModel instance, f_2 scope) {
        instance.repository = scope.a(StockSearchPresenter.class);
        instance.navigator = scope.a(ScreenPresenter.class);
        instance.priceFormatter = scope.a(PriceFormatter.class);
        // The UiMessenger from scope serves as the number formatter for mileage.
        instance.numberFormatter = scope.a(UiMessenger.class);
    }
}
