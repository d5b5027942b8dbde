/*
 * Combiner for the menu-loaded flag, user state and inbox count that emits only the count, so a
 * new user state or menu load re-emits the latest count and the inbox badge is redrawn.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.features.profile.UserStore;

public final class SidebarStateCombiner implements io.reactivex.functions.Function3 {

	public static final SidebarStateCombiner INSTANCE = new SidebarStateCombiner();

	private SidebarStateCombiner() {
	}

	@Override
	public final Object apply(Object menuLoaded, Object userState, Object inboxCount) {
		Boolean loaded = ((Boolean) menuLoaded);
		UserStore.UserState state = ((UserStore.UserState) userState);
		Integer count = ((Integer) inboxCount);
		SidebarView.pickCount(loaded, state, count);
		return (count);
	}
}
