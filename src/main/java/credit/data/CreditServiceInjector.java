/*
 * Fills CreditServiceImpl's three dependency fields from the given Toothpick scope right after
 * CreditServiceFactory constructs it, so that scope must supply ServicesPresenter, DealerService2
 * and MainApi.
 */
package credit.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditServiceInjector implements MemberInjector<CreditServiceImpl> {
   @Override
   public void inject(CreditServiceImpl target, Scope scope) {
      target.session = scope.getInstance(ServicesPresenter.class);
      target.dealerRepository = scope.getInstance(DealerService2.class);
      target.api = scope.getInstance(MainApi.class);
   }

}
