/*
 * Sets the provider's only field to the scope's UsedStockSearchPresenter, the instance later
 * handed out as StockSearchPresenter.
 */
package app.shop.di;

import app.shop.di.DealerModule.UsedDealerProvider;
import app.shop.stock.presenter.UsedStockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedDealerInjector
    implements  MemberInjector<UsedDealerProvider> {
  @Override
   public  void 
    inject(UsedDealerProvider instance, Scope scope) {
    instance.dealerStore =  scope.getInstance(UsedStockSearchPresenter.class);
  }
}
