package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

/**
 * Fills the catalog list view model's repository, navigator and formatter fields from the scope.
 */
public final class CatalogListMembersInjector implements e_2<CatalogListViewModel> {
    @Override
    public void inject(CatalogListViewModel instance, f_2 scope) {
        instance.repository = scope.a(StockSearchPresenter.class);
        instance.navigator = scope.a(ScreenPresenter.class);
        instance.priceFormatter = scope.a(PriceFormatter.class);
        instance.numberFormatter = scope.a(UiMessenger.class);
    }
}
