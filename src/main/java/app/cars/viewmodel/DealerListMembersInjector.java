package app.cars.viewmodel;

import m.e_2;
import m.f_2;

public final class DealerListMembersInjector implements e_2<DealerListViewModel> {
  public DealerListMembersInjector() {
  }

  public void inject(DealerListViewModel instance, f_2 scope) {
    // Field injection; presenter stays null until this runs.
    instance.presenter = scope.a(DealerSelectionPresenter.class);
  }
}
