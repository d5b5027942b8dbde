package serverconfig.sync;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.api.AppVersionApi;

import m.a_2;
import m.f_2;

/**
 * Builds AppStatusChecker in the parent scope returned by scope.a().
 */
public final class AppStatusFactory implements a_2<AppStatusChecker> {

	@Override
	public f_2 getTargetScope(f_2 scope) {

		return scope.a();
	}

	@Override
	public AppStatusChecker createInstance(f_2 scope) {

		f_2 targetScope = getTargetScope(scope);

		// The Context is looked up by name as well as type.
		Context context = targetScope.a(Context.class, "c.c.a.a.u.m.a");

		AppVersionApi appVersionApi = targetScope.a(AppVersionApi.class);

		AppStatusChecker instance = new AppStatusChecker(context,
				appVersionApi);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {

		// Scope annotation: the instance is tied to the target scope.
		return true;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {

		return false;
	}

}
