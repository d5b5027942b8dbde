package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.shop.stock.presenter.StockSearchPresenter;

import m.e_2;
import m.f_2;

/**
 * Supplies the grid view model's navigator and stock search presenter from the scope.
 */
public final class ModelsGridMembersInjector implements e_2<ModelsGridViewModel> {
    @Override
    public void inject(ModelsGridViewModel instance, f_2 scope) {
        instance.navigator = scope.a(ScreenPresenter.class);
        instance.carRepository = scope.a(StockSearchPresenter.class);
    }
}
