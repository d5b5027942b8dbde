/*
 * Toothpick member injector that gives DealerListViewModel its AddCarViewModel presenter from the
 * scope, after the constructor has run.
 */
package app.cars.viewmodel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerListMembersInjector implements MemberInjector<DealerListViewModel> {
  public DealerListMembersInjector() {
  }

  public void inject(DealerListViewModel instance, Scope scope) {
    instance.presenter = scope.getInstance(AddCarViewModel.class);
  }
}
