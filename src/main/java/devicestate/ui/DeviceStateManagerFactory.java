package devicestate.ui;

import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;

/**
 * Serves the sole purpose of initiating {@link DeviceStateManager} class,
 * which is intended for storing received data for further usage
 *
 */
public final class DeviceStateManagerFactory implements Factory<DeviceStateManager> {


	@Override
	public toothpick.Scope getTargetScope(toothpick.Scope scope) {

		// The manager lives in the parent scope, so callers reached through it share one state.
		return scope.getRootScope();
	}

	@Override
	public DeviceStateManager createInstance(toothpick.Scope scope) {

		toothpick.Scope targetScope = getTargetScope(scope);

		RccApi api = targetScope.getInstance(RccApi.class);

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
