/*
 * Toothpick builds each CreditActivity with the no-argument constructor, then hands it to
 * CreditActivityInjector. Both annotation checks return false, so no instance is cached and each
 * call makes a new one.
 */
package com.ralvadex.dm.lib.features.credit.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

	// Creates CreditActivity instances with their members injected from the given scope
	public final class CreditActivityFactory implements Factory<CreditActivity> {
		private MemberInjector<CreditActivity> injector = new CreditActivityInjector();

		@Override
		public CreditActivity createInstance(Scope scope) {
			getTargetScope(scope);
			CreditActivity instance = new CreditActivity();
			injector.inject(instance, scope);
			return instance;
		}

		/**
		 * False here and in the next method means the class has no scope or singleton binding.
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
		 * Returns the given scope as it is.
		 */
		@Override
		public Scope getTargetScope(Scope rootScope) {
			return rootScope;
		}
	}
