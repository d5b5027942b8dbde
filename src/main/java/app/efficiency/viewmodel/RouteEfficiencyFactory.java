/*
 * Toothpick factory for the route view model. It resolves the activity, repository, presenter,
 * tracker, messenger and unit settings by type, and the route id as a String under a name, then
 * builds the view model with them. With both annotation flags false, Toothpick neither ties it to
 * a scope nor keeps a singleton, so each request creates a new view model.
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

public final class RouteEfficiencyFactory implements Factory<RouteEfficiencyViewModel>
{
	@Override
	public RouteEfficiencyViewModel createInstance( Scope scope )
	{
		Scope targetScope = getTargetScope( scope );
		BaseActivity baseActivity = targetScope.getInstance( BaseActivity.class );
		StatisticsRepository statisticsRepository = targetScope.getInstance( StatisticsRepository.class );
		ScreenPresenter screenPresenter = targetScope.getInstance( ScreenPresenter.class );
		AnalyticsTracker analyticsTracker = targetScope.getInstance( AnalyticsTracker.class );
		UiMessenger uiMessenger = targetScope.getInstance( UiMessenger.class );
		UnitSettings unitSettings = targetScope.getInstance( UnitSettings.class );
		// Route id bound under the qualifier annotation's name
		String routeId = targetScope.getInstance( String.class, "app.scorechart.di.DrivingEfficiencyScope" );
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
