/*
 * Fills the navigator and carRepository fields of a ModelsGridViewModel from a Toothpick scope by
 * type; ModelsGridFactory runs it right after the constructor.
 */
package app.shop.catalog;

import app.navigation.ScreenPresenter;
import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModelsGridMembersInjector implements MemberInjector<ModelsGridViewModel> {
    @Override
    public void inject(ModelsGridViewModel instance, Scope scope) {
        instance.navigator = scope.getInstance(ScreenPresenter.class);
        instance.carRepository = scope.getInstance(StockSearchPresenter.class);
    }
}
