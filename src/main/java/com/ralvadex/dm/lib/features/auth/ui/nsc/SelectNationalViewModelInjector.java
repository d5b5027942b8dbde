/*
 * Sets the view model's countryService and countryResolver fields from the scope. Unlike the other
 * injectors here it has no base delegate, so it fills only these two fields.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import app.ui.geo.Geocoder;
import serverconfig.sync.ServerConfigSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectNationalViewModelInjector implements MemberInjector<SelectNationalViewModel>{

	@Override
	public void inject(SelectNationalViewModel target, Scope scope) {
		target.countryService = scope.getInstance(ServerConfigSource.class);
		target.countryResolver = scope.getInstance(Geocoder.class);
	}

}
