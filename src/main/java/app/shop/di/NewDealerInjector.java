/*
 * Gives NewDealerProvider the stock type bound by DealerModule. It also supplies the stock
 * repository, dealer repository and NscIdProvider that become the constructor arguments of the
 * StockSearchPresenter it creates.
 */
package app.shop.di;

import app.shop.di.DealerModule.NewDealerProvider;
import app.shop.stock.StockRepository;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewDealerInjector
    implements  MemberInjector<NewDealerProvider> {
  @Override
   public  void 
    inject(NewDealerProvider instance, Scope scope) {
    instance.stockType =  scope.getInstance(StockType.class);
    instance.locationSource =  scope.getInstance(StockRepository.class);
    instance.dealerLocations =  scope.getInstance(DealersRepository.class);
    instance.nscIdProvider =  scope.getInstance(NscIdProvider.class);
  }
}
