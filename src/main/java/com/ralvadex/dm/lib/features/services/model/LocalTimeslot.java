/*
 * A pair of times of day fixed by the constructor, which has no setters. Both are stored as given,
 * null included, and their order is not checked.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import org.threeten.bp.LocalTime;

public class LocalTimeslot extends ModelAbstract {

    public LocalTimeslot(LocalTime begin, LocalTime end) {
        this.begin = begin;
        this.end = end;
    }

    public LocalTime getBegin() {
        return begin;
    }

    public LocalTime getEnd() {
        return end;
    }

    private LocalTime begin;
    private LocalTime end;
}
