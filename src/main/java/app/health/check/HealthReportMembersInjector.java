package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.TelematicsAssignedDateViewModel;

import m.e_2;
import m.f_2;

/**
 * Gives the period fragment its telematics date view model after base injection.
 */
public final class HealthReportMembersInjector implements e_2<HealthReportFragment> {
  private e_2 fragmentInjector;

  public HealthReportMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthReportFragment instance, f_2 scope) {
    this.fragmentInjector.inject(instance, scope);
    instance.viewModel2 = scope.a(TelematicsAssignedDateViewModel.class);
  }
}
