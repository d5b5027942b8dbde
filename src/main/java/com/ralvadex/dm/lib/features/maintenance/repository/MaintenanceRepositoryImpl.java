/*
 * Maintenance repository built on the MainApi client, subscribing each network call on the RxJava
 * io scheduler. Every mutating operation ends by subscribing to the ServicesPresenter's history
 * holder source and discarding its items. The returned Completable therefore completes only after
 * that history stream terminates. Deleting a plan request removes the request and then its history
 * entry, built as a one-item list tagged with the maintenance request type.
 */
package com.ralvadex.dm.lib.features.maintenance.repository;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.maintenance.model.PlanServiceRequest;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceRepositoryImpl implements MaintenanceRepository {

    /**
     * Network client, supplied once through the constructor and never reassigned.
     */
    private MainApi client;
    /**
     * Used only to reach the history holder whose source each mutation waits on.
     */
    private ServicesPresenter tracker;

    public MaintenanceRepositoryImpl(MainApi client, ServicesPresenter tracker) {
        this.client = client;
        this.tracker = tracker;
    }

    @Override
    public Completable addPlanServiceRequest(PlanServiceRequest planServiceRequest) {
        // Runs on the scheduler from io.reactivex.schedulers.Schedulers.b(), then completes only after the history items
        // reload, so callers see the updated list once it completes.
        return client.addPlanServiceRequest(planServiceRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .andThen((CompletableSource) observer -> tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
    }

    /**
     * Sends a one-item delete list for the id, then waits on the history source. If the API call
     * fails, andThen never subscribes to the history source and the error reaches the caller.
     */
    @Override
    public Completable deleteServiceHistory(String requestId) {
        return client.deleteServiceHistory(buildDeleteList(requestId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .andThen((CompletableSource) observer -> tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
    }

    @Override
    public Completable deletePlanServiceRequest(String requestId) {
        // The two API calls run in order: the history delete starts only after the plan request
        // delete completes. An error in the first call skips both the second call and the history
        // wait. The inner Completable is built here, so buildDeleteList runs when this method is
        // called, not at subscription.
        return client.deletePlanServiceRequest(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .andThen(client.deleteServiceHistory(buildDeleteList(requestId))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .andThen((CompletableSource) observer -> tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer)));
    }

    /**
     * toSingle makes the client's result a Single; an empty result ends it with a
     * NoSuchElementException error instead of a value.
     */
    @Override
    public Single<PlanServiceRequest> getPlanServiceRequestRx(String requestId) {
        // Subscribed on the scheduler from io.reactivex.schedulers.Schedulers.b() and then converted by c() into the
        // returned type.
        return client.getPlanServiceRequestRx(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toSingle();
    }

    /**
     * Builds the payload for deleteServiceHistory: a DmList holding exactly one
     * ServiceHistoryToDelete. For requestId "42" the list holds one item with id "42" and the
     * ServiceMaintenance type; a null id is copied as null.
     */
    private DmList<ServiceHistoryToDelete> buildDeleteList(String requestId) {
        DmList<ServiceHistoryToDelete> deleteList = new DmList<>();
        List<ServiceHistoryToDelete> items = new ArrayList<>();
        ServiceHistoryToDelete historyToDelete = new ServiceHistoryToDelete();
        historyToDelete.id = requestId;
        // The type marks the entry as a maintenance request, so only history of that kind is
        // targeted by this id.
        historyToDelete.type = RequestType.ServiceMaintenance.getType();
        items.add(historyToDelete);
        deleteList.setResult(items);

        return deleteList;
    }
}
