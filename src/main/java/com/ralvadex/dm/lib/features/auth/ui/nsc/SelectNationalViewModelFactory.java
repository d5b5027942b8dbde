/*
 * Toothpick factory that builds SelectNationalViewModel in two steps: its six constructor
 * arguments are looked up in the requested scope, then SelectNationalViewModelInjector sets the
 * remaining fields on the new object. Both scope flags are false, so each request creates a new
 * view model.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import app.analytics.AnalyticsTracker;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectNationalViewModelFactory implements Factory<SelectNationalViewModel> {

	private MemberInjector<SelectNationalViewModel> injector = new SelectNationalViewModelInjector();

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public SelectNationalViewModel createInstance(Scope scope) {
		scope = getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		AnalyticsTracker analytics = scope.getInstance(AnalyticsTracker.class);
		NscRepository nscRepository = scope.getInstance(NscRepository.class);
		ScreenPresenter nscCache = scope.getInstance(ScreenPresenter.class);
		NscCountryResolver nscLookup = scope.getInstance(NscCountryResolver.class);
		AuthSession geoResolver = scope.getInstance(AuthSession.class);
		SelectNationalViewModel instance = new SelectNationalViewModel(activity, analytics, nscRepository, nscCache, nscLookup, geoResolver);
		// Field injection runs after the constructor, so the constructor cannot use countryService
		// or countryResolver; they stay null until this call returns.
		injector.inject(instance, scope);
		return instance;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

}
