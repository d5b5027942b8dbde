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
		Scope scope2 = getTargetScope( scope );
		BaseActivity baseActivity = scope2.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = scope2.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = scope2.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = scope2.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = scope2.getInstance( UiMessenger.class );
		UnitSettings unitSettings = scope2.getInstance( UnitSettings.class );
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
