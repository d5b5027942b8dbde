/*
 * Drives the daily efficiency screen: it keeps one selected day as a zoned start of day, loads
 * that day's statistics from the repository and publishes them to the base class's bindable
 * summary fields. The left and right controls move the day by one and reload. Their enabled state
 * comes from the selected day, the activation date the base class loads, and today.
 */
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

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import devicestate.ui.AuthAwareListHandler;

public class DailyEfficiencyViewModel extends DrivingEfficiencyBaseViewModel
{

	/**
	 * Day being viewed, set to a start of day in the system zone. Day steps keep that local time.
	 * The header and control streams observe it, and currentDate reads it directly.
	 */
	private SettableValue<ZonedDateTime> selectedDate = new SettableValue<>( );

	public DailyEfficiencyViewModel( BaseActivity baseActivity,
									 StatisticsRepository statisticsRepository,
									 ScreenPresenter screenPresenter,
									 AnalyticsTracker analyticsTracker,
									 UiMessenger uiMessenger,
									 UnitSettings unitSettings,
									 LocalDate clock
	)
	{
		super( baseActivity, statisticsRepository, screenPresenter, analyticsTracker, uiMessenger, unitSettings );
		// The selected day has to be set before the first load, because the load reads it back
		// through currentDate.
		selectedDate.setValue( clock.atStartOfDay( ZoneId.systemDefault( ) ) );
		loadDailyStatistics( currentDate( ).toLocalDateTime( ) );
	}

	private ZonedDateTime currentDate( )
	{
		return selectedDate.getValue( );
	}

	/**
	 * Logs the scroll event, clears the cards to their empty state, then subscribes to the day's
	 * statistics on the main thread. The handler fills the cards on success and is handed to
	 * registerDisposable.
	 */
	protected void loadDailyStatistics( LocalDateTime date )
	{
		tracker.logEvent( ResourceIds.DrivingScore_Main_Scroll );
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
				.asObservable()
				.observeOn( AndroidSchedulers.mainThread( ) )
				.subscribeWith( handler );
		registerDisposable( (Disposable) handler );
	}

	@Override
	public Observable<String> getHeader( )
	{
		return selectedDate.map( DateTimeFormats::formatMedium );
	}

	@Override
	public Observable<Tagged<Boolean>> getLeftControlEnabled( )
	{
		// Left is enabled only while the activation day is earlier than the selected day. Example:
		// activation on the 3rd with the 4th selected gives true; with the 3rd selected it gives
		// false. combineLatest emits nothing until firstDate has a value.
		return Observable.combineLatest( firstDate, selectedDate, (BiFunction<ZonedDateTime, ZonedDateTime, Boolean>) this::isAfterDate )
				.map( b -> new Tagged<>( b, true ) );
	}

	@Override
	public Observable<Tagged<Boolean>> getRightControlEnabled( )
	{
		// Right is enabled only while the selected day is before today, so today is the latest day
		// reachable by stepping.
		return selectedDate
				.map( this::isFutureDate )
				.map( b -> new Tagged<>( b, true ) );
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
		// The day is moved before loading so the load and the header both see the new day.
		setSelectedDate( currentDate( ).minusDays( 1L ) );
		loadDailyStatistics( currentDate( ).toLocalDateTime( ) );
	}

	@Override
	public void onRightControlClicked( )
	{
		setSelectedDate( currentDate( ).plusDays( 1L ) );
		loadDailyStatistics( currentDate( ).toLocalDateTime( ) );
	}

	private void setSelectedDate( ZonedDateTime date )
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
	 * Compares start-of-day values in the system zone, so the time of day is ignored. It returns
	 * true only for days strictly before today: yesterday gives true, today gives false.
	 */
	protected boolean isFutureDate( ZonedDateTime date )
	{
		return date.toLocalDate( ).atStartOfDay( ZoneId.systemDefault( ) )
				.isBefore( ZonedDateTime.now( ).toLocalDate( ).atStartOfDay( ZoneId.systemDefault( ) ) );
	}

	protected boolean isAfterDate( ZonedDateTime d1, ZonedDateTime d2 )
	{
		return d1.isBefore( d2 );
	}

}
