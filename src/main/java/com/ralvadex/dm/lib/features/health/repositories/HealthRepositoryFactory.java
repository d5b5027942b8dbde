package com.ralvadex.dm.lib.features.health.repositories;

import com.ralvadex.dm.lib.commons.network.api.TelematicsHealthApi;

import m.a_2;
import m.f_2;

/**
 * Builds the repository from the TelematicsHealthApi in the open scopes; it declares no scope, so
 * each call makes a new instance.
 */
final public class HealthRepositoryFactory implements a_2<HealthRepositoryImpl> {

	@Override
	public f_2 getTargetScope(f_2 openScopes) {
		return openScopes;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public HealthRepositoryImpl createInstance(f_2 scope) {
		f_2 targetScope = getTargetScope(scope);

		// The API must already be bound in the given scope, since this factory never creates it.
		TelematicsHealthApi api = targetScope.a(TelematicsHealthApi.class);

		HealthRepositoryImpl instance = new HealthRepositoryImpl(api);

		return instance;
	}
}
