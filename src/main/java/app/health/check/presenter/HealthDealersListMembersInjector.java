/*
 * Assigns the package-visible dealerRepository and dialogs fields of HealthDealersListViewModel
 * after construction. The popup card and the callback menu action read them later.
 */
package app.health.check.presenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthDealersListMembersInjector implements MemberInjector<HealthDealersListViewModel> {
  @Override
  public void inject(HealthDealersListViewModel instance, Scope scope) {
    instance.dealerRepository = scope.getInstance(DealerService2.class);
    instance.dialogs = scope.getInstance(UiMessenger.class);
  }
}
