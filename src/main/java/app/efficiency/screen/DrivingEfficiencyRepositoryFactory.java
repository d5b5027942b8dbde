/*
 * Toothpick factory that builds the driving-efficiency router from the BaseActivity found in the
 * scope it is asked in. Both flags are false, so the type is neither bound to a scope nor a
 * singleton in one, and each request creates a new router.
 */
package app.efficiency.screen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class DrivingEfficiencyRepositoryFactory implements Factory<DrivingEfficiencyRepository>
{
	@Override
	public DrivingEfficiencyRepository createInstance( Scope scope )
	{
		Scope targetScope = getTargetScope( scope );
		BaseActivity baseActivity = targetScope.getInstance( BaseActivity.class );
		return new DrivingEfficiencyRepository( baseActivity );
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
