package app.services.timeslot;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.LocalTimeslot;

import e.a.t;

import java.util.List;

import org.threeten.bp.e_2;
import org.threeten.bp.m_2;

/**
 * Gives days and time slots for booking requests.
 */
public interface TimeSlotSource {
    /**
     * TD selects general dealer work days in TimeSlotProvider.
     */
    enum SlotType {TD, SO, TO}

    t<List<e_2>> getDays(m_2... dateRanges);
    List<LocalTimeslot> getTimeslots(SlotType requestType, e_2 date, DealerShort dealer);
}
