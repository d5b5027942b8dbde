package app.booking.select;

import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the presenter's repository and router from the scope after it has been constructed.
 */
public final class ServiceResultMembersInjector implements e_2<ServicesListPresenter> {
  @Override
  public void inject(ServicesListPresenter instance, f_2 scope) {
    instance.servicesRepository = scope.a(ServicesPresenter.class);
    instance.router = scope.a(ScreenPresenter.class);
  }
}
