/*
 * Toothpick factory that builds a new HealthRepositoryImpl on every call, taking its
 * TelematicsHealthApi from the scope passed in. It reports no scope or singleton annotation and
 * returns that scope unchanged as its target, so no instance is cached here.
 */
package com.ralvadex.dm.lib.features.health.repositories;

import com.ralvadex.dm.lib.commons.network.api.TelematicsHealthApi;

import toothpick.Factory;
import toothpick.Scope;

final public class HealthRepositoryFactory implements Factory<HealthRepositoryImpl> {

	@Override
	public Scope getTargetScope(Scope openScopes) {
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
	public HealthRepositoryImpl createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);

		TelematicsHealthApi api = targetScope.getInstance(TelematicsHealthApi.class);

		HealthRepositoryImpl instance = new HealthRepositoryImpl(api);

		return instance;
	}
}
