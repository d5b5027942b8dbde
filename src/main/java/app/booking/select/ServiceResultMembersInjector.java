/*
 * Fills a ServicesListPresenter's presenter and router fields with the ServicesPresenter and
 * ScreenPresenter instances found in the given Toothpick scope.
 */
package app.booking.select;

import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceResultMembersInjector implements MemberInjector<ServicesListPresenter> {
  @Override
  public void inject(ServicesListPresenter instance, Scope scope) {
    instance.presenter = scope.getInstance(ServicesPresenter.class);
    instance.router = scope.getInstance(ScreenPresenter.class);
  }
}
