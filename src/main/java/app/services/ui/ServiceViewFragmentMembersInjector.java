/*
 * Sets ServiceViewFragment's members: FragmentInjector handles the inherited ones, then viewModel3
 * is filled with the scope's AbstractServicemanListScreen.
 */
package app.services.ui;

import app.booking.select.AbstractServicemanListScreen;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceViewFragmentMembersInjector implements MemberInjector<ServiceViewFragment> {
  private MemberInjector baseMembersInjector;

  public ServiceViewFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(ServiceViewFragment instance, Scope scope) {
    this.baseMembersInjector.inject(instance, scope);
    // Without this, getViewModel would return null to the base list.
    instance.viewModel3 = scope.getInstance(AbstractServicemanListScreen.class);
  }
}
