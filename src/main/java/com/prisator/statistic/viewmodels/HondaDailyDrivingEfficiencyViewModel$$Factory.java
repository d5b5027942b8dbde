/*
 * Toothpick factory for the daily driving-efficiency view model. createInstance resolves seven
 * dependencies from the scope it is handed and passes them to the constructor in the order that
 * constructor declares. Nothing is injected after construction. With no scope or singleton flag,
 * each call builds a new view model.
 */
package com.prisator.statistic.viewmodels;

import app.analytics.AnalyticsTracker;
import app.scorechart.StatisticsRepository;
import app.navigation.ScreenPresenter;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import org.threeten.bp.LocalDate;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaDailyDrivingEfficiencyViewModel$$Factory implements Factory<HondaDailyDrivingEfficiencyViewModel> {
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public HondaDailyDrivingEfficiencyViewModel createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so all seven lookups below use the
        // caller's scope and, through Toothpick's lookup, its parent scopes.
        Scope targetScope = this.getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        StatisticsRepository statisticsRepository = targetScope.getInstance(StatisticsRepository.class);
        ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
        AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
        UiMessenger uiMessenger = targetScope.getInstance(UiMessenger.class);
        UnitSettings unitSettings = targetScope.getInstance(UnitSettings.class);
        // The scope must bind LocalDate.
        LocalDate clock = targetScope.getInstance(LocalDate.class);
        HondaDailyDrivingEfficiencyViewModel instance = new HondaDailyDrivingEfficiencyViewModel(baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings, clock);
        return instance;
    }
}
