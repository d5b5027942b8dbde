package com.ralvadex.dm.lib.features.dealers.search;

import e.a.y.l_2;

import java.util.List;

/**
 * Shared stateless instance; apply hands the list to DealerCallPresenter.addDefaultDepartment and
 * returns that same list.
 */
public final class ListSortingFunction implements l_2 {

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
