/*
 * Period-selection screen whose base PeriodSelectFragment is driven by the injected
 * TelematicsAssignedDateViewModel, returned from getViewModel.
 */
package app.health.check;

import app.ui.base.PeriodSelectFragment;
import app.ui.base2.PeriodViewModel;
import app.health.check.presenter.TelematicsAssignedDateViewModel;

public class HealthReportFragment extends PeriodSelectFragment {
	TelematicsAssignedDateViewModel viewModel2;

	@Override
	protected PeriodViewModel getViewModel() {
		return viewModel2;
	}
}
