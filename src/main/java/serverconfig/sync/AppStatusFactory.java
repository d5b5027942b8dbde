/*
 * Toothpick factory that builds AppStatusChecker against the root scope. It takes from that scope
 * the Context bound under the name "app.di.ModuleMarker" and the AppVersionApi.
 */
package serverconfig.sync;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.api.AppVersionApi;

import toothpick.Factory;

public final class AppStatusFactory implements Factory<AppStatusChecker> {

	@Override
	public toothpick.Scope getTargetScope(toothpick.Scope scope) {

		// Dependencies are resolved from the root scope, not from the requesting child scope.
		return scope.getRootScope();
	}

	@Override
	public AppStatusChecker createInstance(toothpick.Scope scope) {

		toothpick.Scope targetScope = getTargetScope(scope);

		Context context = targetScope.getInstance(Context.class, "app.di.ModuleMarker");

		AppVersionApi appVersionApi = targetScope.getInstance(AppVersionApi.class);

		AppStatusChecker instance = new AppStatusChecker(context,
				appVersionApi);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {

		// Returns true to match the @Singleton annotation on AppStatusChecker.
		return true;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {

		return false;
	}

}
