/*
 * Contract for supplying selectable days and per-day time slots. Mode tells getTimeslots which
 * dealer work days to use, as TimeSlotProvider does for TD.
 */
package app.services.timeslot;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.LocalTimeslot;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

public interface TimeSlotSource {
    enum Mode {TD, SO, TO}

    Single<List<LocalDate>> getDays(YearMonth... dateRanges);
    List<LocalTimeslot> getTimeslots(Mode requestType, LocalDate date, DealerShort dealer);
}
