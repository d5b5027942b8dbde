package app.services.ui;

import app.booking.select.AbstractServiceResultScreen;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class ServiceRequestResultFragmentMembersInjector implements e_2<ServiceRequestResultFragment> {
  private e_2 baseMembersInjector;

  public ServiceRequestResultFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  /**
   * After the base fields, it supplies the result screen that the layout binding needs.
   */
  @Override
  public void inject(ServiceRequestResultFragment instance, f_2 scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.viewModel = scope.a(AbstractServiceResultScreen.class);
  }
}
