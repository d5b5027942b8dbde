/*
 * Wraps the two MainApi consent calls and subscribes each on the RxJava io scheduler so that
 * network work runs off the caller's thread. Callers choose where results are observed;
 * ConsentsViewModel uses the main thread.
 */
package app.consents.data;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class ConsentsRepositoryImpl implements ConsentsRepository {
    private MainApi client;

    ConsentsRepositoryImpl(MainApi client) {
        this.client = client;
    }

    @Override
    public Single<ConsentsSettings> getConsents() {
        return client.getConsents().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable patchConsents(ConsentsSettings item) {
        return client.patchConsents(item).subscribeOn(Schedulers.io());
    }
}
