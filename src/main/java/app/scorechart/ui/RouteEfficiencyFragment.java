/*
 * Route efficiency screen. When its arguments carry a route id, createModule binds that String
 * into the fragment's module, named by the DrivingEfficiencyScope annotation.
 * RouteEfficiencyFragmentInjector sets the viewModel field.
 */
package app.scorechart.ui;

import app.scorechart.di.DrivingEfficiencyScope;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.efficiency.viewmodel.RouteEfficiencyViewModel;

import toothpick.config.Binding;
import toothpick.config.Module;

public class RouteEfficiencyFragment extends BaseEfficiencyFragment {
    RouteEfficiencyViewModel viewModel;

    @Override
    public Module createModule() {
        Module module = super.createModule();

        if (getArguments() != null) {
            if (getArguments().containsKey("KEY_DRIVING_EFFICIENCY_ROUTE_ID")) {
                String routeId = getArguments().getString(
                        "KEY_DRIVING_EFFICIENCY_ROUTE_ID");

                // The name restricts this binding to injection points qualified with
                // DrivingEfficiencyScope, so unqualified String injections are unaffected. If the
                // key is absent, no binding is added.
                Binding binding = module.bind(String.class);
                binding.withName(DrivingEfficiencyScope.class);
                binding.toInstance(routeId);
            }
        }

        return module;
    }

    @Override
    protected DrivingEfficiencyBaseViewModel getViewModel() {
        return viewModel;
    }
}
