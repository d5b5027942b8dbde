package app.scorechart.ui;

import app.scorechart.di.DrivingEfficiencyScope;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.efficiency.viewmodel.RouteEfficiencyViewModel;

import m.k.a_2;
import m.k.b_2;

/**
 * Shows statistics for one route, taken from the route id in the arguments.
 */
public class RouteEfficiencyFragment extends BaseEfficiencyFragment {
    RouteEfficiencyViewModel viewModel;

    @Override
    public b_2 createModule() {
        b_2 module = super.createModule();

        if (getArguments() != null) {
            if (getArguments().containsKey("KEY_DRIVING_EFFICIENCY_ROUTE_ID")) {
                String routeId = getArguments().getString(
                        "KEY_DRIVING_EFFICIENCY_ROUTE_ID");

                a_2 binding = module.bind(String.class);
                // The String binding is marked with DrivingEfficiencyScope so the route id does
                // not clash with other String bindings.
                binding.c(DrivingEfficiencyScope.class);
                binding.a(routeId);
            }
        }

        return module;
    }

    @Override
    protected DrivingEfficiencyBaseViewModel getViewModel() {
        return viewModel;
    }
}
