/*
 * Fills the four package-visible dependency fields of a CatalogListViewModel from a Toothpick
 * scope, each looked up by type; CatalogListFactory calls it right after construction.
 */
package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CatalogListMembersInjector implements MemberInjector<CatalogListViewModel> {
    @Override
    public void inject(CatalogListViewModel instance, Scope scope) {
        instance.repository = scope.getInstance(StockSearchPresenter.class);
        instance.navigator = scope.getInstance(ScreenPresenter.class);
        instance.priceFormatter = scope.getInstance(PriceFormatter.class);
        // The UiMessenger instance is what the view model stores as its numberFormatter.
        instance.numberFormatter = scope.getInstance(UiMessenger.class);
    }
}
