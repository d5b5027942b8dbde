/*
 * Callbacks fired once an expand or collapse animation has finished.
 */
package com.ralvadex.dm.lib.features.settings.ui.scheduler;

public interface OnExpandListener {

	void onExpanded(SchedulerExpandableLayout view);

	void onCollapsed(SchedulerExpandableLayout view);
}
