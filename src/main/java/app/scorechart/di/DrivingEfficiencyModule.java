/*
 * Activity-level bindings for the efficiency screens. WeeklyEfficiencyViewModel and
 * DrivingEfficiencyRepository are singletonInScope, so every injection inside this activity scope
 * shares one instance of each.
 */
package app.scorechart.di;

import app.efficiency.screen.DrivingEfficiencyRepository;
import app.efficiency.viewmodel.DailyEfficiencyViewModel;
import app.efficiency.viewmodel.RouteEfficiencyViewModel;
import app.efficiency.viewmodel.WeeklyEfficiencyViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import app.di.modules.activity.ActivityModule;

public class DrivingEfficiencyModule extends ActivityModule {
    public DrivingEfficiencyModule(BaseActivity activity) {
        super(activity);

        bind(WeeklyEfficiencyViewModel.class).singletonInScope();
        // The daily and route view models have no singleton marker, so each injection creates a
        // new instance.
        bind(DailyEfficiencyViewModel.class);
        bind(RouteEfficiencyViewModel.class);
        bind(DrivingEfficiencyRepository.class).singletonInScope();
    }
}
