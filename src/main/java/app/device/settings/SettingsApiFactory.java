/*
 * Toothpick factory that builds a DeviceSettingsStore from the RccApi, UserStore and Gson
 * instances found in the given scope, which is used unchanged. Neither annotation check is set, so
 * each call constructs a new store instead of reusing one.
 */
package app.device.settings;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsApiFactory implements Factory<DeviceSettingsStore> {
	@Override
	public DeviceSettingsStore createInstance(Scope scope) {
		scope = getTargetScope(scope);
		RccApi rccApi = scope.getInstance(RccApi.class);
		UserStore userStore = scope.getInstance(UserStore.class);
		Gson gson = scope.getInstance(Gson.class);
		DeviceSettingsStore object = new DeviceSettingsStore(rccApi, userStore, gson);
		return object;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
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
