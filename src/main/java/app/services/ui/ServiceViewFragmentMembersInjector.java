package app.services.ui;

import app.booking.select.AbstractServicemanListScreen;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class ServiceViewFragmentMembersInjector implements e_2<ServiceViewFragment> {
  private e_2 baseMembersInjector;

  public ServiceViewFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  /**
   * After the base fields, it supplies the servicemen list screen that getViewModel returns.
   */
  @Override
  public void inject(ServiceViewFragment instance, f_2 scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.viewModel3 = scope.a(AbstractServicemanListScreen.class);
  }
}
