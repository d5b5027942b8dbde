/*
 * Row actions raised by the time, week-days and delete clicks.
 */
package com.ralvadex.dm.lib.features.settings.ui.scheduler;

public interface SchedulerListener {

	void onChangeWeekDays();

	void onDelete();

	void onTimeClick();
}
