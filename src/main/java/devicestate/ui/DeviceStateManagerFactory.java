package devicestate.ui;

import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;
import m.f_2;

/**
 * Serves the sole purpose of initiating {@link DeviceStateManager} class,
 * which is intended for storing received data for further usage
 *
 */
public final class DeviceStateManagerFactory implements a_2<DeviceStateManager> {


	@Override
	public f_2 getTargetScope(f_2 scope) {

		// The manager lives in the parent scope, so callers reached through it share one state.
		return scope.a();
	}

	@Override
	public DeviceStateManager createInstance(f_2 scope) {

		f_2 targetScope = getTargetScope(scope);

		RccApi api = targetScope.a(RccApi.class);

		DeviceStateManager instance = new DeviceStateManager(api);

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
