/*
 * Binds StartBySchedule items into rows holding a SchedulerExpandableLayout. Each row shows the
 * formatted time and a line of short names for the enabled weekdays. The row's time, week-day and
 * delete clicks are forwarded to ItemActionListener with the row's position.
 */
package com.ralvadex.dm.lib.features.settings.ui.scheduler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.telematics.ui.TelematicsListener;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SchedulerAdapter extends SingleTypeAdapter<StartBySchedule, SchedulerViewHolder> {

	private ItemActionListener listener;

	public SchedulerAdapter(Context context, ItemActionListener listener) {
		super(StartBySchedule.class, context);

		this.listener = listener;
	}

	/**
	 * Builds one entry for each day from Monday to Sunday, with an empty string for disabled days
	 * so that every day keeps its index for the rotation below. The result is joined with two
	 * spaces and upper-cased.
	 */
	protected String buildWeekDaysText(StartBySchedule schedule) {

		List<String> days = new ArrayList<>();

		days.add(formatDay(DayOfWeek.MONDAY, schedule.isMonday()));
		days.add(formatDay(DayOfWeek.TUESDAY, schedule.isTuesday()));
		days.add(formatDay(DayOfWeek.WEDNESDAY, schedule.isWednesday()));
		days.add(formatDay(DayOfWeek.THURSDAY, schedule.isThursday()));
		days.add(formatDay(DayOfWeek.FRIDAY, schedule.isFriday()));
		days.add(formatDay(DayOfWeek.SATURDAY, schedule.isSaturday()));
		days.add(formatDay(DayOfWeek.SUNDAY, schedule.isSunday()));

		// Days are listed from Monday; rotate so the week starts at the configured first day
		int delta = (7 - DateTimeFormats.startOfWeek().getValue() + 1) % 7;

		// For example, a week starting on Sunday (value 7) gives delta (7 - 7 + 1) % 7 = 1, moving
		// Sunday from index 6 to 0. Monday gives 0, which leaves the order unchanged.
		Collections.rotate(days, delta);

		StringBuilder sb = new StringBuilder("");

		for (String day : days) {
			// Empty entries are skipped, and the separator goes only between names, so enabled
			// Monday and Wednesday give "MON  WED" in English.
			if (!day.isEmpty()) {
				sb.append(sb.length() == 0 ? "" : "  ")
						.append(day);
			}
		}

		return sb.toString().toUpperCase();
	}

	@Override
	public void onBindView(StartBySchedule element, SchedulerViewHolder holder) {

		holder.expandableLayout.setTime(formatTime(element));
		holder.expandableLayout.setWeekDays(buildWeekDaysText(element));
		// A new listener is set on every bind, and the position is read when the click happens, so
		// it reflects the row's current place rather than its place at bind time.
		holder.expandableLayout.setSchedulerListener(new SchedulerListener() {
			@Override
			public void onDelete() {
				listener.onDelete(holder.getLayoutPosition());
			}

			@Override
			public void onTimeClick() {
				listener.onTimeClick(holder.getLayoutPosition());
			}

			@Override
			public void onChangeWeekDays() {
				listener.onChangeWeekDays(holder.getLayoutPosition());
			}
		});
	}

	@Override
	public SchedulerViewHolder createViewHolder(ViewGroup view) {

		// The view is not attached here because RecyclerView adds it to the parent itself.
		View view_ = LayoutInflater.from(getContext()).inflate(LayoutIds.item_start_of_scheduler, view, false);
		return new SchedulerViewHolder(view_);
	}

	protected String formatTime(StartBySchedule schedule) {
		return DateTimeFormats.formatTimeOfDay(LocalTime.of(schedule.getHour(), schedule.getMinute()));
	}

	protected String formatDay(DayOfWeek dayOfWeek, boolean enabled) {
		// Disabled days return "", which buildWeekDaysText then leaves out.
		return enabled ? dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) : "";
	}

	public interface ItemActionListener extends TelematicsListener {
		void onTimeClick(int position);

		void onDelete(int position);

		void onChangeWeekDays(int position);
	}
}
