package app.efficiency.viewmodel;

import app.analytics.AnalyticsTracker;
import app.core2.SettableValue;
import app.core2.Tagged;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.scorechart.StatisticsRepository;
import statistics.summary.MotivationSummary;
import statistics.summary.RankedScore;
import statistics.summary.SpeedingSummary;
import app.text.util.DateTimeFormats;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DailyStatistics;

import e.a.m_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.threeten.bp.e_2;
import org.threeten.bp.f_2;
import org.threeten.bp.n;
import org.threeten.bp.q;

import devicestate.ui.AuthAwareListHandler;

/**
 * Shows one day of statistics and lets the user step a day at a time between the activation day
 * and today.
 */
public class DailyEfficiencyViewModel extends DrivingEfficiencyBaseViewModel
{

	private SettableValue<q> selectedDate = new SettableValue<>( );

	public DailyEfficiencyViewModel( BaseActivity baseActivity,
									 StatisticsRepository statisticsRepository,
									 ScreenPresenter screenPresenter,
									 AnalyticsTracker analyticsTracker,
									 UiMessenger uiMessenger,
									 UnitSettings unitSettings,
									 e_2 clock
	)
	{
		super( baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings );
		// The selected day is known before the first load, so the header and controls have a value
		// at once.
		selectedDate.setValue( clock.a( n.e( ) ) );
		loadDailyStatistics( currentDate( ).g( ) );
	}

	private q currentDate( )
	{
		return selectedDate.getValue( );
	}

	protected void loadDailyStatistics( f_2 date )
	{
		// Every load, including the first one from the constructor, logs the scroll event.
		tracker.logEvent( ResourceIds.DrivingScore_Main_Scroll );
		// Placeholder summaries stay visible until the response arrives, and also when it fails.
		showEmptyState( );
		AuthAwareListHandler<DailyStatistics> handler = new AuthAwareListHandler<DailyStatistics>( getBaseActivity( ) )
		{
			@Override
			public void onSuccess( DailyStatistics dailyStatistics )
			{
				super.onSuccess( dailyStatistics );
				showDailyStatistics( dailyStatistics );
			}
		};
		repository
				.getDailyStatistics( date, false )
				.b( )
				.a( AndroidSchedulers.mainThread( ) )
				.c( handler );
		// Disposed together with the view model, so a late reply does not update a screen that is
		// gone.
		registerDisposable( (Disposable) handler );
	}

	@Override
	public m_2<String> getHeader( )
	{
		return selectedDate.g( DateTimeFormats::formatMedium );
	}

	@Override
	public m_2<Tagged<Boolean>> getLeftControlEnabled( )
	{
		// Both sources have to emit before the left control gets a value, so it waits until the
		// activation date has loaded.
		return m_2.a( firstDate, selectedDate, (BiFunction<q, q, Boolean>) this::isAfterDate )
				.g( b -> new Tagged<>( b, true ) );
	}

	@Override
	public m_2<Tagged<Boolean>> getRightControlEnabled( )
	{
		return selectedDate
				.g( this::isFutureDate )
				.g( b -> new Tagged<>( b, true ) );
	}

	@Override
	public String getScoreChanged( boolean change )
	{
		if( change )
		{
			return getString( ResourceIds.daily_score_change_up );
		}
		else
		{
			return getString( ResourceIds.daily_score_change_down );
		}
	}

	@Override
	public boolean hasHeader( )
	{
		return true;
	}

	@Override
	public boolean hasChart( )
	{
		return false;
	}

	@Override
	public String getScorePeriod( )
	{
		return getString( ResourceIds.driving_efficiency_daily_score );
	}

	@Override
	public String getTitle( )
	{
		return getString( ResourceIds.daily_driving_efficiency );
	}

	@Override
	public void onLeftControlClicked( )
	{
		// The date is changed before loading, because the load reads the current date.
		setSelectedDate( currentDate( ).a( 1L ) );
		loadDailyStatistics( currentDate( ).g( ) );
	}

	@Override
	public void onRightControlClicked( )
	{
		setSelectedDate( currentDate( ).c( 1L ) );
		loadDailyStatistics( currentDate( ).g( ) );
	}

	private void setSelectedDate( q date )
	{
		selectedDate.setValue( date );
	}

	protected void showDailyStatistics( DailyStatistics statistics )
	{
		observableAchievements.set( new RankedScore( getContext( ), viewHelper, statistics ) );

		observablePips.set( new SpeedingSummary( getContext( ), statistics, preferences.getMeasurementSystem( ) ) );

		observableRecomendations.set( new MotivationSummary( getContext( ), statistics ) );
	}

	/**
	 * Both sides are compared at the start of their day, so the time of day has no effect on the
	 * result.
	 */
	protected boolean isFutureDate( q date )
	{
		return date.f( ).a( n.e( ) )
				.c( q.p( ).f( ).a( n.e( ) ) );
	}

	protected boolean isAfterDate( q d1, q d2 )
	{
		return d1.c( d2 );
	}

}
