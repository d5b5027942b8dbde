/*
 * Toothpick factory that builds a new TimeSlotProvider from the given scope's MainApi on each
 * call. It reports neither a scope annotation nor a singleton annotation, so Toothpick treats it
 * as unscoped.
 */
package app.services.timeslot;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class TimeSlotProviderFactory
		implements Factory<TimeSlotProvider> {

	@Override
	public TimeSlotProvider createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		MainApi api = scope.getInstance(MainApi.class);
		return new TimeSlotProvider(api);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
