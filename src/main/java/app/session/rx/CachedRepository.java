/*
 * Keeps one Observable per key, built from the Loader, so repeated get calls for a key reuse the
 * same request object instead of calling the loader again. evict drops the entry, so the next get
 * for that key loads anew.
 */
package app.session.rx;

import com.ralvadex.dm.lib.commons.network.SharedRequest;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class CachedRepository<K, T> {
    public interface Loader<K, T> {
        Observable<T> load(K key);
    }

    private Map<K, Observable<T>> cache = new HashMap<>();
    private Loader<K,T> loader;
    /**
     * Overwritten by both constructors; the one-argument constructor passes Schedulers.io().
     */
    private Scheduler scheduler = Schedulers.io();

    public CachedRepository(Loader<K,T> loader) {
        this(loader, Schedulers.io());
    }

    public CachedRepository(Loader<K,T> loader, Scheduler scheduler) {
        this.loader = loader;
        this.scheduler = scheduler;
    }

    public Observable<T> get(K key) {
        Observable<T> observable;
        if (cache.containsKey(key)) {
            observable = cache.get(key);
        } else {
            // Subscription to the loaded stream happens on the given scheduler.
            observable = SharedRequest.share(loader.load(key)).subscribeOn(scheduler);
            cache.put(key, observable);
        }
        return observable;
    }

    public void evict(K key) {
        cache.remove(key);
    }
}
