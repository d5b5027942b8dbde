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

/**
 * Toothpick factory that resolves every dependency from the given scope, so each binding must
 * exist there or in a parent scope.
 */
public final class DailyEfficiencyFactory implements Factory<DailyEfficiencyViewModel>
{
	@Override
	public DailyEfficiencyViewModel createInstance( Scope scope )
	{
		Scope scope2 = getTargetScope( scope );
		BaseActivity baseActivity = scope2.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = scope2.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = scope2.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = scope2.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = scope2.getInstance( UiMessenger.class );
		UnitSettings unitSettings = scope2.getInstance( UnitSettings.class );
		// The clock is bound by its type, so this scope needs exactly one LocalDate binding.
		LocalDate clock = scope2.getInstance( LocalDate.class );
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
