/*
 * Computes calendar days and time slots from dealer working hours. getDays lists every date from
 * the first day of the first given month to the last day of the last one. getTimeslots picks the
 * dealer work day that matches a date's weekday and cuts it into slots of AppConfig2.SLOT_DURATION
 * minutes.
 */
package app.services.timeslot;

import app.core2.AppConfig2;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;
import com.ralvadex.dm.lib.features.services.model.LocalTimeslot;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.temporal.TemporalAdjusters;

public class TimeSlotProvider implements TimeSlotSource {

	private Map<LocalDate, List<LocalTimeslot>> slotCache = new HashMap<>();

	public TimeSlotProvider(MainApi api) {

	}

	@Override
	public Single<List<LocalDate>> getDays(YearMonth... dateRanges) {
		if (dateRanges.length == 0) {
			return Single.just(new ArrayList<>());
		}
		LocalDate startDate = LocalDate.of(
				dateRanges[0].getYear(),
				dateRanges[0].getMonthValue(),
				1);
		// Only the first and last ranges are read; the day loop covers any months between them,
		// and if the last month comes before the first the list is empty. E.g. a 30-day month
		// followed by a 31-day month yields 61 dates.
		LocalDate endDate = dateRanges.length == 1?
				startDate.with(TemporalAdjusters.lastDayOfMonth()):
				LocalDate.of(dateRanges[dateRanges.length - 1].getYear(),
						dateRanges[dateRanges.length - 1].getMonthValue(),
						1)
				.with(TemporalAdjusters.lastDayOfMonth());
		List<LocalDate> daysList = new ArrayList<>();
		while (!startDate.isAfter(endDate)) {
			daysList.add(startDate);
			startDate = startDate.plusDays(1L);
		}
		return Single.just(daysList);
	}

	@Override
	public List<LocalTimeslot> getTimeslots(TimeSlotSource.Mode requestType, LocalDate date, DealerShort dealer) {
		List<LocalTimeslot> timeslots;
		if (slotCache.containsKey(date)) {
			timeslots = slotCache.get(date);
		} else {
			timeslots = new ArrayList<>();
			WorkDay workDay = null;
			// Mode.TD, or a dealer with no service work days, falls back to the general work days.
			List<WorkDay> workDays = requestType == TimeSlotSource.Mode.TD
					||dealer.getServiceWorkDays() == null
					||dealer.getServiceWorkDays().isEmpty() ? dealer.getWorkDays() : dealer.getServiceWorkDays();
			// The loop has no break, so when several entries share the weekday the last one wins;
			// no match leaves the list empty.
			for (WorkDay wd: workDays) {
				if (wd.dayOfWeek.getValue() == date.getDayOfWeek().getValue()) {
					workDay = wd;
				}
			}
			if (workDay != null) {
				LocalDateTime startTime;
				LocalDateTime endTime;
				if (WorkHoursFormatter.isAllDay(workDay)) {
					startTime = date.atStartOfDay();
					endTime = startTime.plusDays(1L);
				} else {
					startTime = date.atTime(workDay.startTime);
					endTime = date.atTime(workDay.endTime);
				}
				// A slot is added only if it ends by endTime. E.g. 9:00 to 10:10 with 30-minute
				// slots gives 9:00-9:30 and 9:30-10:00, and the last 10 minutes are dropped.
				while (!startTime.isAfter(endTime.minusMinutes(AppConfig2.SLOT_DURATION))) {
					timeslots.add(new LocalTimeslot(startTime.toLocalTime(), startTime.plusMinutes(AppConfig2.SLOT_DURATION).toLocalTime()));
					startTime = startTime.plusMinutes(AppConfig2.SLOT_DURATION);
				}
			}
		}
		return timeslots;
	}
}
