package app.shop.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import app.guest.data.CarDataSource;
import app.session.AuthSession;
import app.shop.di.DealerModule.ContactWithDealerProvider;
import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills every field of ContactWithDealerProvider from the scope. The field names do not match the
 * types: brandStore receives AuthSession and dealerRepository receives StockSearchPresenter.
 */
public final class DealerContactInjector
    implements  MemberInjector<ContactWithDealerProvider> {
  @Override
   public  void 
    inject(ContactWithDealerProvider instance, Scope scope) {
    instance.dealersRepository =  scope.a(DealerService2.class);
    instance.activity =  scope.a(BaseActivity.class);
    instance.userStore =  scope.a(UserStore.class);
    instance.brandStore =  scope.a(AuthSession.class);
    instance.dealerRepository =  scope.a(StockSearchPresenter.class);
    instance.uiMessages =  scope.a(UiMessenger.class);
    // StockType comes from the DealerModule binding. It chooses which vehicle-id argument the
    // callback request uses.
    instance.stockType =  scope.a(StockType.class);
    instance.vehicleRepository =  scope.a(CarDataSource.class);
  }
}
