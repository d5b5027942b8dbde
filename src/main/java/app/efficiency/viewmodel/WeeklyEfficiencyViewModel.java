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

import e.a.m_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.threeten.bp.f_2;
import org.threeten.bp.n;
import org.threeten.bp.q;

/**
 * Shows one week of statistics, and a chart point click opens the screen for that point's day.
 */
public class WeeklyEfficiencyViewModel extends DrivingEfficiencyBaseViewModel implements Consumer<ScoreChartValue>
{
	/**
	 * Holds the start and end of the week shown; the header and the navigation controls derive
	 * from it.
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
		// The start day is set before the load, because showWeeklyStatistics fills the missing
		// chart days from it.
		observableChartStartDay.set( currentPeriod( ).getStart( ).g( ) );
		loadWeeklyStatistics( currentPeriod( ).getStart( ).g( ), currentPeriod( ).getEnd( ).g( ), true );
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
						currentPeriod( ).getStart( ).c( 7L ),
						currentPeriod( ).getEnd( ).c( 7L ) )
		);
	}

	private void shiftToPreviousWeek( )
	{
		setSelectedPeriod( new ZonedPeriod(
				currentPeriod( ).getStart( ).a( 7L ),
				currentPeriod( ).getEnd( ).a( 7L ) )
		);
	}

	private void resetToCurrentWeek( )
	{
		// The end is the start of tomorrow minus one unit, so the week ends at today's last
		// moment.
		q end = q.p( )
				.c( 1L )
				.f( )
				.a( n.e( ) )
				.b( 1L );

		// The start is six days before that end, taken at the start of its day, so the span covers
		// seven calendar days.
		q start = end
				.a( 6L )
				.f( )
				.a( n.e( ) );

		setSelectedPeriod( new ZonedPeriod( start, end ) );
	}

	public void loadPeriod( ZonedPeriod period )
	{
		tracker.logEvent( ResourceIds.DrivingScore_Main_Scroll );
		// The chart start must be updated before the load, for the same fill step.
		observableChartStartDay.set( period.getStart( ).g( ) );
		loadWeeklyStatistics( period.getStart( ).g( ), period.getEnd( ).g( ), false );
	}

	@Override
	public m_2<String> getHeader( )
	{
		return selectedPeriod.g( period -> getContext( ).getString(
				ResourceIds.period,
				DateTimeFormats.formatMedium( (org.threeten.bp.temporal.e_2) period.getStart( ) ),
				DateTimeFormats.formatMedium( (org.threeten.bp.temporal.e_2) period.getEnd( ) )
		) );
	}

	@Override
	public m_2<Tagged<Boolean>> getLeftControlEnabled( )
	{
		// The left control waits until the activation date has loaded.
		return m_2
				.a( firstDate, selectedPeriod, (BiFunction<q, ZonedPeriod, Boolean>) this::isOutsidePeriod )
				.g( b -> new Tagged<>( b, true ) );
	}

	@Override
	public m_2<Tagged<Boolean>> getRightControlEnabled( )
	{
		return selectedPeriod
				.g( this::isEndInFuture )
				.g( b -> new Tagged<>( b, true ) );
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
		// If moving forward would reach past today, it snaps back to the current week, so no
		// future week is loaded.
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

	/**
	 * Compares the start of the end's day with the start of today, which ignores the time of day.
	 */
	protected boolean isEndInFuture( ZonedPeriod p )
	{
		return p.getEnd( ).f( ).a( n.e( ) )
				.c( q.p( )
							.f( )
							.a( n.e( ) ) );
	}

	protected boolean isOutsidePeriod( q date, ZonedPeriod period )
	{
		return date.c( period.getStart( ) ) ||
				date.b( period.getEnd( ) );
	}

	protected void showWeeklyStatistics( WeeklyStatistics stats )
	{
		observableAchievements.set( new RankedScore( getContext( ), viewHelper, stats ) );

		observableChartScore.set( ScoreHelper.fillMissingDays( observableChartStartDay.get( ), stats.getScoreChart( ) ) );

		observablePips.set( new SpeedingSummary( getContext( ), stats, preferences.getMeasurementSystem( ) ) );

		observableRecomendations.set( new MotivationSummary( getContext( ), stats ) );
	}

	protected void loadWeeklyStatistics( f_2 weekStart, f_2 weekEnd, boolean shouldShowLoading )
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

		// Only the first load from the constructor asks for the loading indicator.
		repository.getWeeklyStatistics( weekStart, weekEnd, shouldShowLoading )
				.b( )
				.a( AndroidSchedulers.mainThread( ) )
				.c( handler );
		registerDisposable( (Disposable) handler );
	}

	@Override
	public void accept( ScoreChartValue scoreChartValue )
	{
		navigator.navigateToScreen(
				ServiceLocator.drivingEfficiency.screenForTab(
						scoreChartValue.getDate( ).b( )
				)
		);
	}
}
