/*
 * Implements the insurance data operations on top of MainApi, and every network call here is
 * subscribed on the io scheduler. Insurance type lists are held per user id in a CachedRepository,
 * whose loader unwraps each DmList reply to its result list. Each write (register, delete
 * insurance, delete service history) then subscribes to the ServicesPresenter's history holder
 * source and drops its items. So the returned Completable finishes only when that source
 * completes, and fails if the write or the source fails.
 */
package app.insurance.data;

import app.services.presenter.ServicesPresenter;
import app.session.rx.CachedRepository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceRequestEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;

import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class InsuranceRepositoryImpl implements InsuranceRepository {

    /**
     * Keyed by user id; values come from the loader lambda built in the constructor.
     */
    private CachedRepository<String, List<InsuranceType>> insuranceTypesCache;
    private final ServicesPresenter navigator;
    private final MainApi client;


    public InsuranceRepositoryImpl(MainApi api, ServicesPresenter navigator) {
        client = api;
        this.navigator = navigator;
        // Each fetch subscribes on the scheduler from Schedulers.b() and unwraps DmList to its result
        // list before it is cached.
        insuranceTypesCache = new CachedRepository<>(id -> client.getInsuranceTypesRx(id).subscribeOn(Schedulers.io()).map(DmList::getResult).toObservable());
    }

    /**
     * Builds the request body for a history delete: a DmList holding exactly one entry with id
     * serviceId and the Insurance request type. For example, "42" yields a one-element list whose
     * entry has id "42".
     */
    private DmList<ServiceHistoryToDelete> buildServiceHistoryDelete(String serviceId) {
        DmList<ServiceHistoryToDelete> historyDeletes = new DmList<>();
        List<ServiceHistoryToDelete> deletes = new ArrayList<>();
        ServiceHistoryToDelete del = new ServiceHistoryToDelete();
        del.id = serviceId;
        del.type = RequestType.Insurance.getType();
        deletes.add(del);
        historyDeletes.setResult(deletes);
        return historyDeletes;
    }

    @Override
    public io.reactivex.Completable deleteServiceHistory(String id) {
        // The delete request runs first. The history source is subscribed only after it completes,
        // and ignoreElements passes on just its completion or error.
        return client.deleteServiceHistory(buildServiceHistoryDelete(id))
                .subscribeOn(Schedulers.io()).andThen((CompletableSource) observer -> navigator.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
    }

    @Override
    public Single<List<InsuranceType>> getInsuranceTypes(String userId) {
        // firstOrError turns the cache stream into a Single of its first list. If the stream
        // completes without emitting, the Single fails with NoSuchElementException.
        return insuranceTypesCache.get(userId).firstOrError();
    }

    @Override
    public Single<InsuranceEntity> getInsurance(String itemId) {
        return client.getInsurance(itemId).subscribeOn(Schedulers.io());
    }

    @Override
    public io.reactivex.Completable registerInsurance(InsuranceRequestEntity insurance) {
        // ignoreElement discards the server's reply, so only success or failure decides whether
        // the history source is subscribed next.
        return client.registerInsurance(insurance).subscribeOn(Schedulers.io()).ignoreElement()
                .andThen((CompletableSource) observer -> navigator.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
    }

    @Override
    public io.reactivex.Completable deleteInsurance(String id) {
        // Three steps run in order: delete the insurance, delete the history entry with the same
        // id, then wait on the history source. An error at any step ends the chain and reaches the
        // subscriber, and later steps are skipped.
        return client.deleteInsurance(id).subscribeOn(Schedulers.io()).andThen(
                client.deleteServiceHistory(buildServiceHistoryDelete(id)).subscribeOn(Schedulers.io())
                        .andThen((CompletableSource) observer -> navigator.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer)));
    }
}
