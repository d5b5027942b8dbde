/*
 * Stateless RxJava function that passes its List input to DealerCallPresenter.addDefaultDepartment
 * and returns the same list object; one shared instance serves all callers.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListSortingFunction implements Function {

    public static final ListSortingFunction instance = new ListSortingFunction();

    private ListSortingFunction() {
    }

    @Override
    public final Object apply(Object input) {
        List items = (List) input;
        DealerCallPresenter.addDefaultDepartment(items);
        return items;
    }
}
