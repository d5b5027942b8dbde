/*
 * Stateless RxJava BiFunction that passes its String input and the extra argument to
 * DealersListUpdater.logReload, then returns the string; one shared instance is used.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import io.reactivex.functions.BiFunction;

public final class StringSinkFunction implements BiFunction {

    public static final StringSinkFunction instance = new StringSinkFunction();

    private StringSinkFunction() {
    }

    @Override
    public final Object apply(Object input, Object extra) {
        String s = (String) input;
        DealersListUpdater.logReload(s, extra);
        return s;
    }
}
