package app.services.ui;

import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.UserStore;

import m.e_2;
import m.f_2;

public final class ServicesFragmentMembersInjector implements e_2<ServicesFragment> {
  private e_2 baseMembersInjector;

  public ServicesFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  /**
   * After the base fields, it supplies the presenter, the user store and the list view model that
   * the layout binds to.
   */
  @Override
  public void inject(ServicesFragment instance, f_2 scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.presenter = scope.a(ServicesPresenter.class);
    instance.userStore = scope.a(UserStore.class);
    instance.viewModel = scope.a(ServicesListViewModel.class);
  }
}
