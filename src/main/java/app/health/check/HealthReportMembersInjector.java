/*
 * Injects a HealthReportFragment. It runs the shared FragmentInjector, then sets viewModel2 from
 * the scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.TelematicsAssignedDateViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthReportMembersInjector implements MemberInjector<HealthReportFragment> {
  private MemberInjector fragmentInjector;

  public HealthReportMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthReportFragment instance, Scope scope) {
    // Base fragment members first, then the view model that getViewModel hands to the base class.
    this.fragmentInjector.inject(instance, scope);
    instance.viewModel2 = scope.getInstance(TelematicsAssignedDateViewModel.class);
  }
}
