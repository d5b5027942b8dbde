/*
 * Daily efficiency screen. When its arguments carry a day under the key, createModule binds that
 * LocalDate into the fragment's module, making it injectable in that scope.
 * DayEfficiencyFragmentInjector sets the viewModel field.
 */
package app.scorechart.ui;

import app.efficiency.viewmodel.DailyEfficiencyViewModel;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import toothpick.config.Module;

import org.threeten.bp.LocalDate;

public class DayEfficiencyFragment extends BaseEfficiencyFragment {
    DailyEfficiencyViewModel viewModel;

    @Override
    public Module createModule() {
        Module module = super.createModule();

        if (getArguments() != null) {
            if (getArguments().containsKey("KEY_DRIVING_EFFICIENCY_DAY")) {
                // The cast assumes a LocalDate was stored, and any other Serializable throws
                // ClassCastException here. If the key is absent, no LocalDate binding is added.
                LocalDate day = (LocalDate) getArguments().getSerializable(
                        "KEY_DRIVING_EFFICIENCY_DAY");

                module.bind(LocalDate.class).toInstance(day);
            }
        }

        return module;
    }

    @Override
    protected DrivingEfficiencyBaseViewModel getViewModel() {
        return viewModel;
    }
}
