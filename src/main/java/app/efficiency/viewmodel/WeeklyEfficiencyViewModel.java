/*
 * Drives the weekly efficiency screen: it keeps a seven-day period, loads that period's
 * statistics, and publishes the summaries and chart values to the base fields. The period starts
 * as the week ending today. The controls shift it by seven days, and a forward step whose end is
 * not before today snaps back to the current week. Through accept, tapping a chart value opens the
 * daily screen for that value's date. The chart start day is set before each load, because the
 * result is built from it.
 */
package app.efficiency.viewmodel;

import app.analytics.AnalyticsTracker;
import app.core2.SettableValue;
import app.core2.Tagged;
import devicestate.ui.AuthAwareListHandler;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ResourceIds;
import app.scorechart.ScoreHelper;
import app.scorechart.StatisticsRepository;
import app.session.functional.Consumer;
import statistics.summary.MotivationSummary;
import statistics.summary.RankedScore;
import statistics.summary.SpeedingSummary;
import app.text.util.DateTimeFormats;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;
import com.ralvadex.dm.lib.features.rcc.models.WeeklyStatistics;
import com.ralvadex.dm.lib.features.statistic.models.ZonedPeriod;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class WeeklyEfficiencyViewModel extends DrivingEfficiencyBaseViewModel implements Consumer<ScoreChartValue>
{
	/**
	 * Selected period, observed by the header and control streams. After a reset its end is the
	 * last nanosecond of today and its start is midnight six days earlier; shifts move both ends
	 * by seven days.
	 */
	private SettableValue<ZonedPeriod> selectedPeriod = new SettableValue<>( );

	public WeeklyEfficiencyViewModel( BaseActivity baseActivity,
									  StatisticsRepository repository,
									  ScreenPresenter navigator,
									  AnalyticsTracker analyticsTracker,
									  UiMessenger viewHelper,
									  UnitSettings preferences
	)
	{
		super( baseActivity, repository, navigator, analyticsTracker, viewHelper, preferences );
		resetToCurrentWeek( );
		// The chart start day is set before the first load so showWeeklyStatistics can build the
		// chart from it. This is the only call that passes shouldShowLoading as true.
		observableChartStartDay.set( currentPeriod( ).getStart( ).toLocalDateTime( ) );
		loadWeeklyStatistics( currentPeriod( ).getStart( ).toLocalDateTime( ), currentPeriod( ).getEnd( ).toLocalDateTime( ), true );
	}

	private void setSelectedPeriod( ZonedPeriod period )
	{
		selectedPeriod.setValue( period );
	}

	private ZonedPeriod currentPeriod( )
	{
		return selectedPeriod.getValue( );
	}

	private void shiftToNextWeek( )
	{
		setSelectedPeriod(
				new ZonedPeriod(
						currentPeriod( ).getStart( ).plusDays( 7L ),
						currentPeriod( ).getEnd( ).plusDays( 7L ) )
		);
	}

	private void shiftToPreviousWeek( )
	{
		setSelectedPeriod( new ZonedPeriod(
				currentPeriod( ).getStart( ).minusDays( 7L ),
				currentPeriod( ).getEnd( ).minusDays( 7L ) )
		);
	}

	private void resetToCurrentWeek( )
	{
		// The end is one nanosecond before tomorrow's midnight, which is the last instant of
		// today; the start is midnight six days before that. Example: if today is the 10th, the
		// period runs from the 4th at 00:00 to the 10th at 23:59:59.999999999, seven full days.
		ZonedDateTime end = ZonedDateTime.now( )
				.plusDays( 1L )
				.toLocalDate( )
				.atStartOfDay( ZoneId.systemDefault( ) )
				.minusNanos( 1L );

		ZonedDateTime start = end
				.minusDays( 6L )
				.toLocalDate( )
				.atStartOfDay( ZoneId.systemDefault( ) );

		setSelectedPeriod( new ZonedPeriod( start, end ) );
	}

	/**
	 * Logs the scroll event and moves the chart start day, but does not change selectedPeriod, so
	 * the header and controls follow only what the caller set.
	 */
	public void loadPeriod( ZonedPeriod period )
	{
		tracker.logEvent( ResourceIds.DrivingScore_Main_Scroll );
		observableChartStartDay.set( period.getStart( ).toLocalDateTime( ) );
		loadWeeklyStatistics( period.getStart( ).toLocalDateTime( ), period.getEnd( ).toLocalDateTime( ), false );
	}

	@Override
	public Observable<String> getHeader( )
	{
		return selectedPeriod.map( period -> getContext( ).getString(
				ResourceIds.period,
				DateTimeFormats.formatMedium( (org.threeten.bp.temporal.TemporalAccessor) period.getStart( ) ),
				DateTimeFormats.formatMedium( (org.threeten.bp.temporal.TemporalAccessor) period.getEnd( ) )
		) );
	}

	@Override
	public Observable<Tagged<Boolean>> getLeftControlEnabled( )
	{
		// Left is enabled while the activation day lies before the period's start or after its
		// end. Example: activation on the 6th with the 4th–10th selected gives false.
		// combineLatest waits for both sources to emit.
		return Observable
				.combineLatest( firstDate, selectedPeriod, (BiFunction<ZonedDateTime, ZonedPeriod, Boolean>) this::isOutsidePeriod )
				.map( b -> new Tagged<>( b, true ) );
	}

	@Override
	public Observable<Tagged<Boolean>> getRightControlEnabled( )
	{
		// Right is enabled only when the period ends on a day before today.
		return selectedPeriod
				.map( this::isEndInFuture )
				.map( b -> new Tagged<>( b, true ) );
	}

	@Override
	public boolean hasHeader( )
	{
		return true;
	}

	@Override
	public boolean hasChart( )
	{
		return true;
	}

	@Override
	public String getScorePeriod( )
	{
		return getString( ResourceIds.driving_efficiency_weekly_score );
	}

	@Override
	public String getTitle( )
	{
		return getString( ResourceIds.driving_efficiency );
	}

	@Override
	public void onLeftControlClicked( )
	{
		shiftToPreviousWeek( );
		loadPeriod( currentPeriod( ) );
	}

	@Override
	public void onRightControlClicked( )
	{
		shiftToNextWeek();
		// Example: a period from the 1st to the 7th shifts to the 8th–14th. If today is the 10th,
		// that end is not before today, so the period resets to the 4th–10th instead.
		if ( !isEndInFuture( currentPeriod() ))
		{
			resetToCurrentWeek( );
		}

		loadPeriod( currentPeriod( ) );
	}

	@Override
	public String getScoreChanged( boolean change )
	{
		if( change )
		{
			return getString( ResourceIds.weekly_score_change_up );
		}
		else
		{
			return getString( ResourceIds.weekly_score_change_down );
		}
	}

	protected boolean isEndInFuture( ZonedPeriod p )
	{
		// Compares start-of-day values in the system zone, so the end's time of day is ignored; a
		// period ending at any time today gives false.
		return p.getEnd( ).toLocalDate( ).atStartOfDay( ZoneId.systemDefault( ) )
				.isBefore( ZonedDateTime.now( )
							.toLocalDate( )
							.atStartOfDay( ZoneId.systemDefault( ) ) );
	}

	protected boolean isOutsidePeriod( ZonedDateTime date, ZonedPeriod period )
	{
		return date.isBefore( period.getStart( ) ) ||
				date.isAfter( period.getEnd( ) );
	}

	protected void showWeeklyStatistics( WeeklyStatistics stats )
	{
		observableAchievements.set( new RankedScore( getContext( ), viewHelper, stats ) );

		// ScoreHelper.fillMissingDays takes the chart start day together with the scores, so the
		// start day must already match the requested period.
		observableChartScore.set( ScoreHelper.fillMissingDays( observableChartStartDay.get( ), stats.getScoreChart( ) ) );

		observablePips.set( new SpeedingSummary( getContext( ), stats, preferences.getMeasurementSystem( ) ) );

		observableRecomendations.set( new MotivationSummary( getContext( ), stats ) );
	}

	protected void loadWeeklyStatistics( LocalDateTime weekStart, LocalDateTime weekEnd, boolean shouldShowLoading )
	{
		showEmptyState( );
		AuthAwareListHandler<WeeklyStatistics> handler = new AuthAwareListHandler<WeeklyStatistics>( getBaseActivity( ) )
		{
			@Override
			public void onSuccess( WeeklyStatistics weeklyDistributedScores )
			{
				super.onSuccess( weeklyDistributedScores );
				showWeeklyStatistics( weeklyDistributedScores );
			}
		};

		// shouldShowLoading is passed straight to the repository, and the handler is registered so
		// it can be released with the other subscriptions.
		repository.getWeeklyStatistics( weekStart, weekEnd, shouldShowLoading )
				.asObservable()
				.observeOn( AndroidSchedulers.mainThread( ) )
				.subscribeWith( handler );
		registerDisposable( (Disposable) handler );
	}

	@Override
	public void accept( ScoreChartValue scoreChartValue )
	{
		// Navigates using only the date part of the tapped value's date-time.
		navigator.navigateToScreen(
				ServiceLocator.vehicleDataFeature.dailyScreen(
						scoreChartValue.getDate( ).toLocalDate( )
				)
		);
	}
}
