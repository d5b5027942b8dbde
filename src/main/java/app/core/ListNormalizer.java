package app.core;

import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless Rx mapping step shared through INSTANCE; it hands the list to
 * WorkHoursFormatter.normalizeWeek (which sorts it in place) and returns that same list object.
 */
public final class ListNormalizer implements Function {
	public static final ListNormalizer INSTANCE = new ListNormalizer();

	private ListNormalizer() {}

	@Override
	public final Object apply(Object o) {
		// Any input that is not a List throws ClassCastException inside the stream.
		List list = (List) o;
		WorkHoursFormatter.normalizeWeek(list);
		return list;
	}
}
