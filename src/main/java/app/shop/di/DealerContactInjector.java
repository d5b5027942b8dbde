/*
 * Gathers what the contact-with-dealer screen needs: the activity, user and auth state, dealer and
 * vehicle sources, and the messenger. It also supplies the stock search presenter whose getDealers
 * feeds the list, and the stock type that decides which DealerCallPresenter argument receives the
 * vehicle id. Each value comes from scope.getInstance, so the fields hold whatever DealerModule
 * bound for this activity.
 */
package app.shop.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import app.guest.data.CarDataSource;
import app.location.AuthSession;
import app.shop.di.DealerModule.ContactWithDealerProvider;
import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills every field of ContactWithDealerProvider from the scope.
 */
public final class DealerContactInjector
    implements  MemberInjector<ContactWithDealerProvider> {
  @Override
   public  void 
    inject(ContactWithDealerProvider instance, Scope scope) {
    instance.dealersRepository =  scope.getInstance(DealerService2.class);
    instance.activity =  scope.getInstance(BaseActivity.class);
    instance.userStore =  scope.getInstance(UserStore.class);
    instance.authSession =  scope.getInstance(AuthSession.class);
    instance.stockSearch =  scope.getInstance(StockSearchPresenter.class);
    instance.uiMessages =  scope.getInstance(UiMessenger.class);
    instance.stockType =  scope.getInstance(StockType.class);
    instance.vehicleRepository =  scope.getInstance(CarDataSource.class);
  }
}
