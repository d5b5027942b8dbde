/*
 * Builds ScreenData navigation requests for driving-efficiency screens. Each puts its single
 * argument into a Bundle as a Serializable under its own key, so the receiving screen must read it
 * back under that same key.
 */
package app.efficiency.screen;

import android.os.Bundle;

import app.navigation.ScreenData;

import org.threeten.bp.LocalDate;

public class DrivingEfficiencyScreens
{

	public ScreenData routeScreen( String routeId )
	{
		Bundle args = new Bundle();
		args.putSerializable( "KEY_DRIVING_EFFICIENCY_ROUTE_ID", routeId );
		return new ScreenData( "KEY_DRIVING_EFFICIENCY", args );
	}

	public ScreenData dailyScreen( LocalDate day )
	{
		Bundle args = new Bundle();
		args.putSerializable( "KEY_DRIVING_EFFICIENCY_DAY", day );
		return new ScreenData( "KEY_DRIVING_EFFICIENCY_DAILY", args );
	}
}
