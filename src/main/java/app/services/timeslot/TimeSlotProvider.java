package app.services.timeslot;

import app.core2.AppConfig2;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;
import com.ralvadex.dm.lib.features.services.model.LocalTimeslot;

import e.a.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.e_2;
import org.threeten.bp.f_2;
import org.threeten.bp.m_2;
import org.threeten.bp.temporal.g_2;

/**
 * Builds day lists and fixed-length slots from dealer work hours on the device. The api argument
 * is not kept.
 */
public class TimeSlotProvider implements TimeSlotSource {

	/**
	 * Keyed only by date, so an entry serves every slot type and dealer for that day. Nothing in
	 * this class writes to it.
	 */
	private Map<e_2, List<LocalTimeslot>> slotCache = new HashMap<>();

	public TimeSlotProvider(MainApi api) {

	}

	@Override
	public t<List<e_2>> getDays(m_2... dateRanges) {
		// No ranges gives an empty day list.
		if (dateRanges.length == 0) {
			return t.b(new ArrayList<>());
		}
		// Covers from the first day of the first range through the end of the last range; with one
		// range, the end is taken from that same month.
		e_2 startDate = e_2.b(
				dateRanges[0].b(),
				dateRanges[0].a(),
				1);
		e_2 endDate = dateRanges.length == 1?
				startDate.a(g_2.a()):
				e_2.b(dateRanges[dateRanges.length - 1].b(),
						dateRanges[dateRanges.length - 1].a(),
						1)
				.a(g_2.a());
		List<e_2> daysList = new ArrayList<>();
		// Adds one day at a time until it passes endDate, so both ends are included.
		while (!startDate.b(endDate)) {
			daysList.add(startDate);
			startDate = startDate.c(1L);
		}
		return t.b(daysList);
	}

	@Override
	public List<LocalTimeslot> getTimeslots(TimeSlotSource.SlotType requestType, e_2 date, DealerShort dealer) {
		List<LocalTimeslot> timeslots;
		if (slotCache.containsKey(date)) {
			timeslots = slotCache.get(date);
		} else {
			timeslots = new ArrayList<>();
			WorkDay workDay = null;
			// Test drives always use general work days. Other types use service work days unless
			// those are null or empty.
			List<WorkDay> workDays = requestType == TimeSlotSource.SlotType.TD
					||dealer.getServiceWorkDays() == null
					||dealer.getServiceWorkDays().isEmpty() ? dealer.getWorkDays() : dealer.getServiceWorkDays();
			// With several entries for the same weekday, the last one wins.
			for (WorkDay wd: workDays) {
				if (wd.dayOfWeek.a() == date.g().a()) {
					workDay = wd;
				}
			}
			if (workDay != null) {
				f_2 startTime;
				f_2 endTime;
				// An all-day dealer gets slots across the whole day starting at midnight.
				if (WorkHoursFormatter.isAllDay(workDay)) {
					startTime = date.e();
					endTime = startTime.c(1L);
				} else {
					startTime = date.a(workDay.startTime);
					endTime = date.a(workDay.endTime);
				}
				// Only full slots are added; a tail shorter than SLOT_DURATION before closing time
				// is dropped. With 9:00 to 10:00 and 30 minutes, that gives 9:00 and 9:30.
				while (!startTime.b(endTime.a(AppConfig2.SLOT_DURATION))) {
					timeslots.add(new LocalTimeslot(startTime.c(), startTime.e(AppConfig2.SLOT_DURATION).c()));
					startTime = startTime.e(AppConfig2.SLOT_DURATION);
				}
			}
		}
		return timeslots;
	}
}
