/*
 * RxJava function that ignores its input and returns the Single given at construction, so flatMap
 * switches to it.
 */
package com.prisator.testdrive.viewmodels;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class DealerPassthroughFunction implements Function {
    private final Single source;

    public DealerPassthroughFunction(Single source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        return this.source;
    }
}
