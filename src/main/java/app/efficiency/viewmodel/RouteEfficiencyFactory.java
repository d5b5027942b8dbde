package app.efficiency.viewmodel;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.scorechart.StatisticsRepository;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for the route view model; the route id is a named String binding rather than a
 * typed one.
 */
public final class RouteEfficiencyFactory implements Factory<RouteEfficiencyViewModel>
{
	@Override
	public RouteEfficiencyViewModel createInstance( Scope scope )
	{
		Scope scope2 = getTargetScope( scope );
		BaseActivity baseActivity = scope2.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = scope2.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = scope2.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = scope2.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = scope2.getInstance( UiMessenger.class );
		UnitSettings unitSettings = scope2.getInstance( UnitSettings.class );
		// Route id bound under the qualifier annotation's name
		String routeId = scope2.getInstance( String.class, "app.scorechart.di.DrivingEfficiencyScope" );
		return new RouteEfficiencyViewModel( baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings, routeId );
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
