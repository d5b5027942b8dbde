/*
 * Wraps a list of years sent to year-picker subscribers.
 */
package app.carform.presenter;

import java.util.List;

public class YearSelection {
	public final List<Integer> years;

	public YearSelection(List<Integer> years) {
		this.years = years;
	}
}
