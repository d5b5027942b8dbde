/*
 * Wraps an Observable so that its subscribers share one run of the source. The first subscription
 * starts a cached run while holding a semaphore, and concurrent subscriptions block until that run
 * ends. After a successful completion, every later subscriber replays the cached result without
 * resubscribing. If the run ends in an error, nothing is cached and the next subscription starts a
 * new run.
 */
package com.ralvadex.dm.lib.commons.network;

import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;

public class SharedRequest<R> {

    private final Observable<R> shared;
    private final Semaphore lock = new Semaphore(1);
    private Observable<R> cached = null;
    private Observable<R> pending = null;

    private SharedRequest(final Observable<R> source) {
        shared = Observable.defer(() -> getOrCreate(source));
    }

    private Observable<R> getOrCreate(Observable<R> source) {
        lock.acquireUninterruptibly();

        final Observable<R> cachedValue = cached;
        if (cachedValue != null) {
            lock.release();
            return cachedValue;
        }

        // The lock is held until the pending request finishes
        final SharedRequest<R> self = this;
        pending = source
                .doOnComplete(() -> self.cacheResult())
                .doFinally(() -> self.clearPending())
                .cache();

        return pending;
    }

    public static <T> Observable<T> share(Observable<T> source) {
        return new SharedRequest<>(source).shared;
    }

    /**
     * Runs on completion before doFinally's clearPending, so cached is set before a blocked
     * subscriber can acquire the lock.
     */
    private void cacheResult() {
        cached = pending;
    }

    private void clearPending() {
        pending = null;
        lock.release();
    }

}
