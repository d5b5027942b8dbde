package app.device.settings;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.google.gson.Gson;

import m.a_2;
import m.f_2;

/**
 * Creates a new DeviceSettingsStore on each request from the RccApi, UserStore and Gson in the
 * caller's scope, with no scoping or singleton caching.
 */
public final class SettingsApiFactory implements a_2<DeviceSettingsStore> {
	@Override
	public DeviceSettingsStore createInstance(f_2 scope) {
		scope = getTargetScope(scope);
		RccApi rccApi = scope.a(RccApi.class);
		UserStore userStore = scope.a(UserStore.class);
		Gson gson = scope.a(Gson.class);
		DeviceSettingsStore object = new DeviceSettingsStore(rccApi, userStore, gson);
		return object;
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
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
