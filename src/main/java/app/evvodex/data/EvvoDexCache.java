/*
 * Fetches the road assist list for the id returned by getSelectedNscId, saves each successful
 * result under one cache key, and on error emits the saved list instead, or an empty list if none
 * is saved. Both paths are sorted by order and delivered on the Android main thread. One shared
 * instance keeps the dependencies from its first getInstance call.
 */
package app.evvodex.data;

import app.core.PushNotificationBase;
import app.cache.db.CacheManager;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvvoDexCache extends PushNotificationBase {
    private static final String ROAD_ASSIST_CACHE_KEY = "road_assists_cache";
    private static EvvoDexCache instance = null;
    private final MainApi apiClient;

    private final NscIdProvider nscIdProvider;

    private EvvoDexCache(MainApi apiClient, NscIdProvider nscIdProvider) {
        this.apiClient = apiClient;
        this.nscIdProvider = nscIdProvider;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the arguments of later
     * calls are ignored.
     */
    public static synchronized EvvoDexCache getInstance(MainApi apiClient, NscIdProvider nscIdProvider) {
        if (instance == null) {
            instance = new EvvoDexCache(apiClient, nscIdProvider);
        }
        return instance;
    }

    private void saveCache(List<EvvoDex> items) {
        CacheManager.saveList(items, ROAD_ASSIST_CACHE_KEY);
    }

    private List<EvvoDex> loadCache() {
        List<EvvoDex> list = CacheManager.loadList(ROAD_ASSIST_CACHE_KEY,
                new TypeToken<ArrayList<EvvoDex>>() {
                }.getType());

        // A missing cache yields an empty mutable list, so callers never get null and can sort the
        // result.
        return list == null ? new ArrayList<EvvoDex>() : list;
    }

    // Caches fresh results and falls back to the cached list when the request fails
    public Observable<List<EvvoDex>> fetchRoadAssists() {
        // The error fallback comes after doOnNext, so a failed cache save also yields the cached
        // list, and that list is copied before the in-place sort; under RxJava 2 a null result
        // from getResult also takes the fallback.
        return apiClient.getRoadAssists(nscIdProvider.getSelectedNscId())
                .map(DmList::getResult)
                .observeOn(Schedulers.computation())
                .doOnNext(this::saveCache)
                .onErrorReturn(throwable -> new ArrayList<>(loadCache()))
                .map(SortRoadAssistsFunction.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    static List sortByOrder(List<EvvoDex> assists) {
        // Sorts ascending by order, e.g. 3, 1, 2 becomes 1, 2, 3; the sort is stable, so equal
        // orders keep their input order, and the list is reordered in place.
        Collections.sort(assists, (o1, o2) -> o1.order - o2.order);
        return assists;
    }
}
