package app.services.ui;

import app.booking.select.AbstractVehicleListScreen;
import app.ui.base.FragmentInjector;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import m.e_2;
import m.f_2;

public final class RequestFragmentMembersInjector implements e_2<RequestFragment> {
  private e_2 baseMembersInjector;

  public RequestFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  /**
   * The ScreenPresenter is stored in the sharedPrefs field, and the AppConfig is used to decide
   * which menu is shown.
   */
  @Override
  public void inject(RequestFragment instance, f_2 scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.viewModel4 = scope.a(AbstractVehicleListScreen.class);
    instance.sharedPrefs = scope.a(ScreenPresenter.class);
    instance.appConfig = scope.a(AppConfig.class);
  }
}
