/*
 * Toothpick factory for the weekly view model. It resolves the activity, statistics repository,
 * screen presenter, analytics tracker, UI messenger and unit settings from the given scope by type
 * and passes them to the constructor. It needs no extra binding, since the week is computed from
 * the current time. Both annotation flags are false, so each request yields a new view model.
 */
package app.efficiency.viewmodel;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.scorechart.StatisticsRepository;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.Factory;
import toothpick.Scope;

public final class WeeklyEfficiencyFactory implements Factory<WeeklyEfficiencyViewModel>
{
	@Override
	public WeeklyEfficiencyViewModel createInstance( Scope scope )
	{
		Scope targetScope = getTargetScope( scope );
		BaseActivity baseActivity = targetScope.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = targetScope.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = targetScope.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = targetScope.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = targetScope.getInstance( UiMessenger.class );
		UnitSettings unitSettings = targetScope.getInstance( UnitSettings.class );
		return new WeeklyEfficiencyViewModel( baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings );
	}

	@Override
	public Scope getTargetScope( Scope scope )
	{
		return scope;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation()
	{
		return false;
	}

	@Override
	public boolean hasScopeAnnotation()
	{
		return false;
	}
}
