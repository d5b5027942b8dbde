/*
 * Combiner for combineLatest that takes a menu-loaded flag and a settings-alert flag and emits
 * only the alert flag; the loaded flag just decides when emission starts.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import io.reactivex.functions.BiFunction;

public final class BooleanCombiner implements BiFunction {

	public static final BooleanCombiner INSTANCE = new BooleanCombiner();

	private BooleanCombiner() {
	}

	@Override
	public final Object apply(Object menuLoaded, Object showAlert) {
		Boolean loaded = ((Boolean) menuLoaded);
		Boolean alert = ((Boolean) showAlert);
		SidebarView.pickSecond(loaded, alert);
		return (alert);
	}
}
