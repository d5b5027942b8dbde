/*
 * Shows the efficiency summaries for a single route. The constructor loads that route's statistics
 * once and keeps them for sharing. There is no date navigation, so both controls report disabled,
 * their click handlers do nothing, and the header is a fixed subtitle.
 */
package app.efficiency.viewmodel;

import android.graphics.Bitmap;

import app.analytics.AnalyticsTracker;
import app.core2.Tagged;
import devicestate.ui.AuthAwareListHandler;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.scorechart.StatisticsRepository;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.FeedStatistics;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RouteEfficiencyViewModel extends DrivingEfficiencyBaseViewModel
{
	/**
	 * Last loaded route statistics. It stays null until the load succeeds, and share needs it for
	 * the route's date.
	 */
	private FeedStatistics feedStatistics;

	public RouteEfficiencyViewModel( BaseActivity baseActivity,
									 StatisticsRepository repository,
									 ScreenPresenter navigator,
									 AnalyticsTracker analyticsTracker,
									 UiMessenger viewHelper,
									 UnitSettings preferences,
									 @app.scorechart.di.DrivingEfficiencyScope String routeId
	)
	{
		super( baseActivity, repository, navigator, analyticsTracker, viewHelper, preferences );
		loadRouteStatistics( routeId );
	}

	@Override
	public Observable<String> getHeader()
	{
		// fromCallable reads the string when the header is subscribed to, not when getHeader is
		// called.
		return Observable.fromCallable( ()->getString( ResourceIds.route_driving_style_subtitle ) );
	}

	@Override
	public String getScorePeriod()
	{
		return getString( ResourceIds.driving_efficiency_route_score_2 );
	}

	@Override
	public String getTitle()
	{
		return getString( ResourceIds.driving_efficiency );
	}

	@Override
	public void onLeftControlClicked()
	{

	}

	@Override
	public void onRightControlClicked()
	{

	}

	@Override
	public boolean hasHeader()
	{
		return true;
	}

	@Override
	public boolean hasChart()
	{
		return false;
	}

	@Override
	public Observable<Tagged<Boolean>> getRightControlEnabled()
	{
		return Observable.just(
				new Tagged<>( false , false )
		);
	}

	@Override
	public Observable<Tagged<Boolean>> getLeftControlEnabled()
	{
		return Observable.just(
				new Tagged<>( false , false )
		);
	}

	@Override
	public String getScoreChanged( boolean change )
	{
		return "";
	}

	@Override
	public void share( String date, Bitmap chart )
	{
		// Sharing before the route statistics arrive does nothing, because the text needs the
		// route's date.
		if ( feedStatistics == null ) return;

		// Uses the route's own date in place of the date argument, which this override ignores.
		String text = getContext( )
				.getString( ResourceIds.share_route_driving_style,
							DateTimeFormats.formatMedium( (org.threeten.bp.temporal.TemporalAccessor) feedStatistics.getDate() ),
							observableAchievements.get( ).scoreText );

		AppUtils.shareImage( getContext( ), chart, text );
	}

	/**
	 * Logs the event, resets the summaries to empty, then subscribes on the main thread. On
	 * success the statistics are stored before they are shown, so share can use them as soon as
	 * the cards fill.
	 */
	protected void loadRouteStatistics( String routeId )
	{
		tracker.logEvent( ResourceIds.DrivingScore_Main_Scroll );
		showEmptyState( );
		AuthAwareListHandler<FeedStatistics> handler = new AuthAwareListHandler<FeedStatistics>( getBaseActivity( ) )
		{
			@Override
			public void onSuccess( FeedStatistics feedStatistics )
			{
				super.onSuccess( feedStatistics );
				RouteEfficiencyViewModel.this.feedStatistics = feedStatistics;
				showStatistics( feedStatistics );
			}
		};
		repository.getRouteStatistics( routeId )
				.observeOn( AndroidSchedulers.mainThread( ) )
				.subscribeWith( handler );
		registerDisposable( (Disposable) handler );
	}

}
