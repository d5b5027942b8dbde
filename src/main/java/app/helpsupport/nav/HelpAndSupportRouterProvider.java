/*
 * Toothpick factory that creates the router from the scope's activity. It can call the router's
 * protected constructor because both classes share a package.
 */
package app.helpsupport.nav;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpAndSupportRouterProvider implements Factory<HelpAndSupportRouter> {

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public HelpAndSupportRouter createInstance(Scope scope) {
		getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		return new HelpAndSupportRouter(activity);
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
