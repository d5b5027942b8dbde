/*
 * Reuses the report presenter with its three dependencies unchanged and overrides only category
 * opening, so picking a report category leaves the screen as it is.
 */
package com.prisator.health.viewmodels;

import app.analytics.AnalyticsTracker;
import app.health.HealthViewModel;
import app.health.check.presenter.ReportPresenter;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.features.health.models.HealthReportCategory;

public class HondaHealthViewModel extends ReportPresenter {

    public HondaHealthViewModel(HealthPresenter processor, HealthViewModel viewModel, AnalyticsTracker analytics) {
        super(processor, viewModel, analytics);
    }

    @Override
    public void openReportCategory(HealthReportCategory desiredCategory) {
        // Opening a report category is disabled here.
    }
}
