/*
 * Declares the road assist feature's data operations as RxJava types: a delayed completion, the
 * assist list, and a BCall request.
 */
package app.evvodex.data;

import com.ralvadex.dm.lib.features.evvodex.models.BCall;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface EvvoDexRepository {

    Completable getRequestTimeout();

    Single<List<EvvoDex>> getRoadAssists();

    Single<BCall> bCall();
}
