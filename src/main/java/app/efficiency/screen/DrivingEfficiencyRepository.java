/*
 * Registers the weekly, daily and route driving-efficiency screen keys with the fragment
 * constructors that the Router base class uses to show them in ViewIds.content.
 */
package app.efficiency.screen;

import app.navigation.Router;
import app.resources.ViewIds;
import app.scorechart.ui.DayEfficiencyFragment;
import app.scorechart.ui.RouteEfficiencyFragment;
import app.scorechart.ui.ScoreChartFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class DrivingEfficiencyRepository extends Router
{
	/**
	 * Protected, so only code in this package, such as its Toothpick factory, can build the
	 * router.
	 */
	protected DrivingEfficiencyRepository( BaseActivity baseActivity )
	{
		super( baseActivity, ViewIds.content );
		putFragmentScreen( "KEY_DRIVING_EFFICIENCY_WEEKLY", ScoreChartFragment::new );
		putFragmentScreen( "KEY_DRIVING_EFFICIENCY_DAILY", DayEfficiencyFragment::new );
		putFragmentScreen( "KEY_DRIVING_EFFICIENCY_ROUTE", RouteEfficiencyFragment::new );
	}

}
