package com.ralvadex.dm.lib.commons.sidebar;

import e.a.y.b_2;

/**
 * Joins the menu-loaded signal with the alert flag, and keeps only the alert.
 */
public final class BooleanCombiner implements b_2 {

	public static final BooleanCombiner INSTANCE = new BooleanCombiner();

	private BooleanCombiner() {
	}

	@Override
	public final Object a(Object menuLoaded, Object showAlert) {
		Boolean loaded = ((Boolean) menuLoaded);
		Boolean alert = ((Boolean) showAlert);
		SidebarView.pickSecond(loaded, alert);
		return (alert);
	}
}
