/*
 * Mutable, serializable pair of zoned start and end times. The constructor and setters store
 * whatever they receive, with no check that start comes before end and no null check.
 */
package com.ralvadex.dm.lib.features.statistic.models;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class ZonedPeriod implements Serializable {
	private ZonedDateTime start;
	private ZonedDateTime end;

	public ZonedPeriod(ZonedDateTime start, ZonedDateTime end) {
			this.start = start;
			this.end = end;
	}

	public ZonedDateTime getEnd() {
		return end;
	}

	public ZonedDateTime getStart() {
		return start;
	}

	public void setEnd(ZonedDateTime end) {
		this.end = end;
	}

	public void setStart(ZonedDateTime start) {
		this.start = start;
	}
}
