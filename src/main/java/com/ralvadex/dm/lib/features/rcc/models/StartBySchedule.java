/*
 * Holds one start time of day (hour and minute), an enabled flag and seven weekday flags, with
 * each field tied to a JSON key by Gson annotations. isBefore orders two schedules by time of day
 * only. shift moves the time by a number of minutes and rotates the weekday flags when the move
 * crosses midnight. shift and every setter change this object in place, so a caller that needs the
 * old value should copy it with clone first.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Period;

public class StartBySchedule extends ModelAbstract implements Cloneable {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("friday")
    private boolean friday;
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;
    @SerializedName("monday")
    private boolean monday;
    @SerializedName("saturday")
    private boolean saturday;
    @SerializedName("sunday")
    private boolean sunday;
    @SerializedName("thursday")
    private boolean thursday;
    @SerializedName("tuesday")
    private boolean tuesday;
    @SerializedName("wednesday")
    private boolean wednesday;

    /**
     * Shallow copy through Object.clone. Every field is a primitive, so the copy shares nothing
     * with the original. CloneNotSupportedException cannot occur because the class implements
     * Cloneable; it is rethrown unchecked only so the method needs no throws clause.
     */
    @Override
    public StartBySchedule clone() {
        try {
            return (StartBySchedule) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Checks whether this schedule happens before other schedule in a day.
     * @param statBySchedule the other schedule
     * @return true if this schedule happens before other
     */
    public boolean isBefore(StartBySchedule statBySchedule) {

        // Hours decide first, and minutes are compared only when the hours are equal. Equal times
        // give false, and the days and the enabled flag are ignored. For example, 7:30 against
        // 7:45 gives true and 7:45 against 7:30 gives false. A null argument throws
        // NullPointerException.
        if (getHour() < statBySchedule.getHour()) {

            return true;

        } else if (getHour() > statBySchedule.getHour()) {

            return false;

        } else return getMinute() < statBySchedule.getMinute();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    /**
     * Clears all seven weekday flags and leaves enabled, hour and minute unchanged.
     */
    public void resetDays() {

        setMonday(false);
        setTuesday(false);
        setWednesday(false);
        setThursday(false);
        setFriday(false);
        setSaturday(false);
        setSunday(false);
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * Moves the time by mins minutes, where a negative value moves it back. It returns this same
     * object, not a copy.
     */
    public StartBySchedule shift(int mins) {

        // Zero needs no work, so the date calculation is skipped.
        if (mins == 0) {

            return this;
        }

        // LocalTime.of throws DateTimeException when hour is outside 0 to 23 or minute is outside
        // 0 to 59, so the stored values must form a valid clock time.
        LocalTime time = LocalTime.of(getHour(), getMinute());
        // Anchoring the time to today's date lets the addition roll past midnight into another
        // date, and that date change is how a day shift is detected.
        LocalDateTime dateTime = LocalDateTime.of(LocalDate.now(), time);
        LocalDateTime newDateTime = LocalDateTime.of(LocalDate.now(), time).plusMinutes(mins);
        setHour(newDateTime.getHour());
        setMinute(newDateTime.getMinute());

        // This is the day part of the period between the two dates. For example, 23:30 shifted by
        // 45 gives 00:15 on the next day, so diffInDays is 1. 00:10 shifted by -20 gives 23:50 on
        // the previous day, so diffInDays is -1.
        int diffInDays = Period.between(dateTime.toLocalDate(), newDateTime.toLocalDate()).getDays();

        // A shift that stays within the same day keeps the weekday flags as they are.
        if (diffInDays == 0) {
            return this;
        }

        // The flags are in Monday-to-Sunday order at indexes 0 to 6, and the writes below depend
        // on this order.
        boolean[] arr = {
                isMonday(), isTuesday(), isWednesday(), isThursday(), isFriday(), isSaturday(),
                isSunday()
        };

        boolean[] newArr = new boolean[arr.length];

        if (diffInDays > 0) {

            // Moving forward one day shifts each flag to the next index, and Sunday wraps to
            // Monday, so a Monday-only schedule pushed past midnight becomes Tuesday-only.
            System.arraycopy(arr, 0, newArr, diffInDays, arr.length - 1);
            System.arraycopy(arr, arr.length - diffInDays, newArr, 0, diffInDays);

        } else {

            // Moving backward rotates left by -diffInDays: the later flags move to the front and
            // the first ones wrap to the end. For -1, a Monday-only schedule becomes Sunday-only.
            System.arraycopy(arr, -diffInDays, newArr, 0, arr.length + diffInDays);
            System.arraycopy(arr, 0, newArr, arr.length + diffInDays, -diffInDays);
        }

        setMonday(newArr[0]);
        setTuesday(newArr[1]);
        setWednesday(newArr[2]);
        setThursday(newArr[3]);
        setFriday(newArr[4]);
        setSaturday(newArr[5]);
        setSunday(newArr[6]);

        return this;
    }
}
