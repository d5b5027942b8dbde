package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import org.threeten.bp.g_2;

/**
 * Immutable pair of begin and end values; neither is checked for null or order.
 */
public class LocalTimeslot extends ModelAbstract {

    public LocalTimeslot(g_2 begin, g_2 end) {
        this.begin = begin;
        this.end = end;
    }

    public g_2 getBegin() {
        return begin;
    }

    public g_2 getEnd() {
        return end;
    }

    private g_2 begin;
    private g_2 end;
}
