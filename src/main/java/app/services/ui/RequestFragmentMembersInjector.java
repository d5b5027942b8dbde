/*
 * Injects RequestFragment: base fragment members first via FragmentInjector, then the vehicle list
 * screen, ScreenPresenter and AppConfig from the scope. appConfig must be set before
 * onViewCreated, which reads it to decide whether to add the menu.
 */
package app.services.ui;

import app.booking.select.AbstractVehicleListScreen;
import app.ui.base.FragmentInjector;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestFragmentMembersInjector implements MemberInjector<RequestFragment> {
  private MemberInjector baseMembersInjector;

  public RequestFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(RequestFragment instance, Scope scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.viewModel4 = scope.getInstance(AbstractVehicleListScreen.class);
    instance.sharedPrefs = scope.getInstance(ScreenPresenter.class);
    instance.appConfig = scope.getInstance(AppConfig.class);
  }
}
