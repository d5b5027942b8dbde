package app.session.rx;

import com.ralvadex.dm.lib.commons.network.SharedRequest;

import e.a.e0.b_2;
import e.a.m_2;
import e.a.s;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared observable per key, so callers asking for the same key share one load until
 * evict is called.
 */
public class CachedRepository<K, T> {
    public interface Loader<K, T> {
        m_2<T> load(K key);
    }

    private Map<K, m_2<T>> cache = new HashMap<>();
    private Loader<K,T> loader;
    private s scheduler = b_2.b();

    public CachedRepository(Loader<K,T> loader) {
        this(loader, b_2.b());
    }

    public CachedRepository(Loader<K,T> loader, s scheduler) {
        this.loader = loader;
        this.scheduler = scheduler;
    }

    public m_2<T> get(K key) {
        m_2<T> observable;
        // A key that maps to null is returned as null here instead of being reloaded. HashMap is
        // not synchronized.
        if (cache.containsKey(key)) {
            observable = cache.get(key);
        } else {
            // The request is shared so that concurrent subscribers trigger a single load; the
            // cached stream is replayed or re-run according to SharedRequest.
            observable = SharedRequest.share(loader.load(key)).b(scheduler);
            cache.put(key, observable);
        }
        return observable;
    }

    public void evict(K key) {
        cache.remove(key);
    }
}
