/*
 * Fills the four package-visible dependency fields of a StockCarDetailViewModel from a Toothpick
 * scope by type; StockCarDetailFactory calls it right after construction.
 */
package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StockCarDetailMembersInjector implements MemberInjector<StockCarDetailViewModel> {
    @Override
    public void inject(StockCarDetailViewModel instance, Scope scope) {
        instance.repository = scope.getInstance(StockSearchPresenter.class);
        instance.navigator = scope.getInstance(ScreenPresenter.class);
        instance.priceFormatter = scope.getInstance(PriceFormatter.class);
        // The UiMessenger instance becomes numberFormatter, which formats the mileage in the specs
        // list.
        instance.numberFormatter = scope.getInstance(UiMessenger.class);
    }
}
