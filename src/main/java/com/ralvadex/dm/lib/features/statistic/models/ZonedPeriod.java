package com.ralvadex.dm.lib.features.statistic.models;

import java.io.Serializable;

import org.threeten.bp.q;

/**
 * Start and end pair; the constructor does not check their order, and null is accepted.
 */
public class ZonedPeriod implements Serializable {
	private q start;
	private q end;

	public ZonedPeriod(q start, q end) {
			this.start = start;
			this.end = end;
	}

	public q getEnd() {
		return end;
	}

	public q getStart() {
		return start;
	}

	public void setEnd(q end) {
		this.end = end;
	}

	public void setStart(q start) {
		this.start = start;
	}
}
