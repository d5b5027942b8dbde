/*
 * RxJava BiFunction that hands both lists to SignUpPresenter.firstList and then returns the first
 * list object it received; one shared instance is exposed.
 */
package app.auth.flow;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class ListMergeFunction implements BiFunction<List, List, List> {

	public static final ListMergeFunction INSTANCE = new ListMergeFunction();

	private ListMergeFunction() {}

	@Override public final List apply(List l1, List l2) {SignUpPresenter.firstList(l1, l2);return l1;}
}
