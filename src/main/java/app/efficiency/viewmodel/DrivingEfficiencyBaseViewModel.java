/*
 * Shared state for the efficiency view models that extend it. Public ObservableFields hold the
 * achievement, speeding and motivation summaries and the chart data for data binding. Protected
 * fields hold the injected services that subclasses use to load, track and navigate. The
 * constructor starts loading the activation date into firstDate, which the daily and weekly models
 * combine with their selection to enable the left control. Subclasses call showEmptyState before
 * each load, then fill the summaries on success.
 */
package app.efficiency.viewmodel;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.core2.SettableValue;
import app.core2.Tagged;
import devicestate.ui.AuthAwareListHandler;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.scorechart.StatisticsRepository;
import statistics.summary.MotivationSummary;
import statistics.summary.RankedScore;
import statistics.summary.SpeedingSummary;
import app.text.util.AppUtils;
import app.ui.base2.BaseViewModel;
import app.units.UnitSettings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;
import com.ralvadex.dm.lib.features.rcc.models.StatisticsBase;
import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public abstract class DrivingEfficiencyBaseViewModel extends BaseViewModel
{
	/**
	 * Each summary field is updated by setting a new object, which is what notifies bound views.
	 */
	public ObservableField<RankedScore> observableAchievements = new ObservableField<>( );
	public ObservableField<SpeedingSummary> observablePips = new ObservableField<>( );
	public ObservableField<MotivationSummary> observableRecomendations = new ObservableField<>( );
	/**
	 * Start day of the charted week. The weekly model sets it before each load so the chart values
	 * can be built from it.
	 */
	public ObservableField<LocalDateTime> observableChartStartDay = new ObservableField<>( );
	public ObservableField<List<ScoreChartValue>> observableChartScore = new ObservableField<>( );

	// Start of the activation day, loaded from the repository
	protected SettableValue<ZonedDateTime> firstDate = new SettableValue<>( );
	protected StatisticsRepository repository;
	protected ScreenPresenter navigator;
	protected AnalyticsTracker tracker;
	protected UiMessenger viewHelper;
	protected UnitSettings preferences;

	public DrivingEfficiencyBaseViewModel( BaseActivity baseActivity,
										   StatisticsRepository repository,
										   ScreenPresenter navigator,
										   AnalyticsTracker tracker,
										   UiMessenger viewHelper, UnitSettings preferences
	)
	{
		super( baseActivity );

		this.repository = repository;
		this.navigator = navigator;
		this.tracker = tracker;
		this.viewHelper = viewHelper;
		this.preferences = preferences;

		// On success the activation time is cut to that day's start in the system zone, so
		// comparisons line up with the subclasses' own start-of-day values. A failed load leaves
		// firstDate with no value.
		AuthAwareListHandler<LocalDateTime> handler = new AuthAwareListHandler<LocalDateTime>( getBaseActivity( ) )
		{
			@Override
			public void onSuccess( LocalDateTime localDate )
			{
				firstDate.setValue(
						localDate.toLocalDate( )
								.atStartOfDay( ZoneId.systemDefault( ) ) );
			}
		};
		repository.getActivationDate( )
				.observeOn( AndroidSchedulers.mainThread( ) )
				.subscribeWith( handler );
		// Registering the handler lets the base view model release this subscription along with
		// the others.
		registerDisposable( (Disposable) handler );
	}

	/**
	 * Static binder for the score chart. With no week, nothing is set. With a week but no values,
	 * only the week is set. With both, the week is set and then the score.
	 */
	public static void setChartsValues( ScoreView scoreView, LocalDateTime week, List<ScoreChartValue> values )
	{
		if( week == null || values == null )
		{
			if( week != null )
				scoreView.setWeek( week );
		}
		else
		{
			scoreView.setWeek( week );
			scoreView.setScore( values );
		}
	}

	protected void showStatistics( StatisticsBase base )
	{
		observableAchievements.set( new RankedScore( getContext( ), viewHelper, base ) );

		observablePips.set( new SpeedingSummary( getContext( ), base, preferences.getMeasurementSystem( ) ) );

		observableRecomendations.set( new MotivationSummary( getContext( ), base ) );
	}

	/**
	 * Builds the summaries without statistics, so data from the previous selection is not shown
	 * while a request is in flight.
	 */
	protected void showEmptyState( )
	{
		observableAchievements.set( new RankedScore( getContext( ), viewHelper ) );
		observablePips.set( new SpeedingSummary( getContext( ), preferences.getMeasurementSystem( ) ) );
		observableRecomendations.set( new MotivationSummary( getContext( ) ) );
	}

	public void share( String date, Bitmap chart )
	{
		// Reads scoreText from the current achievements, so observableAchievements must already be
		// set. Each shown subclass does this through showEmptyState during construction.
		String text = getContext( ).getString( ResourceIds.share_driving_style, date, observableAchievements.get( ).scoreText );
		AppUtils.shareImage( getContext( ), chart, text );
	}

	public abstract Observable<String> getHeader( );

	public abstract String getTitle( );

	public abstract String getScorePeriod( );

	public abstract Observable<Tagged<Boolean>> getLeftControlEnabled( );

	public abstract Observable<Tagged<Boolean>> getRightControlEnabled( );

	public abstract void onLeftControlClicked( );

	public abstract void onRightControlClicked( );

	public abstract boolean hasHeader( );

	public abstract boolean hasChart( );

	public abstract String getScoreChanged( boolean change );
}
