/*
 * Resolves each dependency of the stock-search dealer picker from the given scope. Through
 * stockSearch the picker reads the current dealer, loads the dealer list and writes back the
 * chosen dealer. It shares one instance with every other StockSearchPresenter injection in the
 * scope because DealerModule binds that key as a scope singleton.
 */
package app.shop.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import app.guest.data.CarDataSource;
import app.location.AuthSession;
import app.shop.di.DealerModule.DealerSelectProvider;
import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills every field of DealerSelectProvider from the scope. stockSearch receives the StockSearchPresenter bound for the stock type.
 */
public final class DealerSelectInjector
    implements  MemberInjector<DealerSelectProvider> {
  @Override
   public  void 
    inject(DealerSelectProvider instance, Scope scope) {
    instance.activity =  scope.getInstance(BaseActivity.class);
    instance.userStore =  scope.getInstance(UserStore.class);
    instance.authSession =  scope.getInstance(AuthSession.class);
    instance.stockSearch =  scope.getInstance(StockSearchPresenter.class);
    instance.uiMessages =  scope.getInstance(UiMessenger.class);
    instance.dealersRepository =  scope.getInstance(DealerService2.class);
    instance.vehicleRepository =  scope.getInstance(CarDataSource.class);
  }
}
