/*
 * Toothpick builds each SelectCountryActivity by calling the no-argument constructor and then
 * passing the new object to SelectCountryActivityInjector. Both annotation checks return false, so
 * every call to createInstance yields a fresh instance, and it is injected from the scope it was
 * given.
 */
package com.ralvadex.dm.lib.features.countries.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

	// Creates SelectCountryActivity instances with their members injected from the given scope
	public final class SelectCountryActivityFactory implements Factory<SelectCountryActivity> {
		private MemberInjector<SelectCountryActivity> injector = new SelectCountryActivityInjector();

		@Override
		public SelectCountryActivity createInstance(Scope scope) {
			getTargetScope(scope);
			SelectCountryActivity instance = new SelectCountryActivity();
			injector.inject(instance, scope);
			return instance;
		}

		/**
		 * Returning false here and below tells Toothpick the class is neither scoped nor a scope
		 * singleton, so instances are not cached.
		 */
		@Override
		public boolean hasScopeAnnotation() {
			return false;
		}

		@Override
		public boolean hasProvidesSingletonInScopeAnnotation() {
			return false;
		}

		/**
		 * Uses the scope it is given, unchanged, as the target scope.
		 */
		@Override
		public Scope getTargetScope(Scope rootScope) {
			return rootScope;
		}
	}
