/*
 * Injects ServiceRequestResultFragment: inherited members through FragmentInjector first, then its
 * viewModel from the scope's AbstractServiceResultScreen binding.
 */
package app.services.ui;

import app.booking.select.AbstractServiceResultScreen;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceRequestResultFragmentMembersInjector implements MemberInjector<ServiceRequestResultFragment> {
  private MemberInjector baseMembersInjector;

  public ServiceRequestResultFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(ServiceRequestResultFragment instance, Scope scope) {
    this.baseMembersInjector.inject(instance, scope);
    // Resolved by type with no name, so the scope's unnamed binding is used.
    instance.viewModel = scope.getInstance(AbstractServiceResultScreen.class);
  }
}
