/*
 * Implements the repository by passing the assist list request to the shared EvvoDexCache stream
 * and the BCall request to EvvoDexApi, and by offering a fixed two-second delayed completion.
 */
package app.evvodex.data;

import app.evvodex.api.EvvoDexApi;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.evvodex.models.BCall;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EvvoDexRepositoryImpl implements EvvoDexRepository {

    private final EvvoDexApi bCallService;

    private final MainApi apiClient;

    private final NscIdProvider nscIdProvider;

    public EvvoDexRepositoryImpl(EvvoDexApi service, MainApi apiClient, NscIdProvider nscIdProvider) {
        bCallService = service;
        this.apiClient = apiClient;
        this.nscIdProvider = nscIdProvider;
    }

    // Completes after a two-second delay
    @Override
    public Completable getRequestTimeout() {
        return Completable.complete().delay(2L, TimeUnit.SECONDS);
    }

    @Override
    public Single<List<EvvoDex>> getRoadAssists() {
        // firstOrError keeps only the first emitted list and errors if the stream completes
        // without one; the cache singleton keeps whichever dependencies reached it first.
        return EvvoDexCache.getInstance(apiClient, nscIdProvider).fetchRoadAssists()
                .firstOrError();
    }

    @Override
    public Single<BCall> bCall() {
        // subscribeOn moves the request onto the IO scheduler; callers choose their own observe
        // thread.
        return bCallService.bCall().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
