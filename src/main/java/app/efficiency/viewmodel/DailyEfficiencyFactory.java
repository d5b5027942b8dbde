/*
 * Toothpick factory for the daily view model. It pulls the activity, statistics repository, screen
 * presenter, analytics tracker, UI messenger, unit settings and a LocalDate from the given scope
 * and passes them to the constructor in that order. Both annotation flags are false, so nothing is
 * cached and each request yields a new view model.
 */
package app.efficiency.viewmodel;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.scorechart.StatisticsRepository;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import org.threeten.bp.LocalDate;

import toothpick.Factory;
import toothpick.Scope;

public final class DailyEfficiencyFactory implements Factory<DailyEfficiencyViewModel>
{
	@Override
	public DailyEfficiencyViewModel createInstance( Scope scope )
	{
		Scope targetScope = getTargetScope( scope );
		BaseActivity baseActivity = targetScope.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = targetScope.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = targetScope.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = targetScope.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = targetScope.getInstance( UiMessenger.class );
		UnitSettings unitSettings = targetScope.getInstance( UnitSettings.class );
		// The clock is bound by its type, so this scope needs exactly one LocalDate binding.
		LocalDate clock = targetScope.getInstance( LocalDate.class );
		return new DailyEfficiencyViewModel( baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings, clock );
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
