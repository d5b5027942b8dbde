/*
 * Injects ServicesFragment: FragmentInjector handles inherited members first, then
 * ServicesPresenter, UserStore and ServicesListViewModel are taken from the scope by type.
 */
package app.services.ui;

import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicesFragmentMembersInjector implements MemberInjector<ServicesFragment> {
  private MemberInjector baseMembersInjector;

  public ServicesFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(ServicesFragment instance, Scope scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.presenter = scope.getInstance(ServicesPresenter.class);
    instance.userStore = scope.getInstance(UserStore.class);
    // viewModel must be set here, because onViewCreated binds it to the layout.
    instance.viewModel = scope.getInstance(ServicesListViewModel.class);
  }
}
