package app.services.timeslot;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.a_2;
import m.f_2;

public final class TimeSlotProviderFactory
		implements a_2<TimeSlotProvider> {

	@Override
	public TimeSlotProvider createInstance(f_2 scope) {
		f_2 targetScope = getTargetScope(scope);
		MainApi api = scope.a(MainApi.class);
		return new TimeSlotProvider(api);
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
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
