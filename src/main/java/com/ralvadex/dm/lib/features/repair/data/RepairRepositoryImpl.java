/*
 * Implements the repair repository on top of the main API and subscribes each network call on the
 * IO scheduler. Creating a request refreshes the services presenter before the response is passed
 * on. Deleting history sends a one-item list, then completes only when the presenter's history
 * source completes, with its items ignored. Cancelling deletes the request first and then runs the
 * same history delete for that id, so the two steps always run in that order.
 */
package com.ralvadex.dm.lib.features.repair.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.repair.model.RepairRequest;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RepairRepositoryImpl implements RepairRepository {
  private MainApi api;
  private ServicesPresenter tracker;

  public RepairRepositoryImpl(MainApi api, ServicesPresenter tracker) {
    this.api = api;
    this.tracker = tracker;
  }

  /**
   * Wraps the id in a single entry tagged with the service request type, so the delete endpoint
   * always receives a list of exactly one item.
   */
  private DmList<ServiceHistoryToDelete> createDeleteHistory(String id) {
    DmList<ServiceHistoryToDelete> historyToDelete = new DmList<>();
    List<ServiceHistoryToDelete> list = new ArrayList<>();
    ServiceHistoryToDelete newElement = new ServiceHistoryToDelete();
    newElement.id = id;
    newElement.type = RequestType.Service.getType();
    list.add(newElement);
    historyToDelete.setResult(list);
    return historyToDelete;
  }

  @Override public Single<CreateRequestResponse> createServiceRequest(RepairRequest request) {
    return api.addServiceRequest(request)
        .subscribeOn(Schedulers.io())
        .flatMap((CreateRequestResponse httpResult) -> {
          tracker.refresh();
          return Single.just(httpResult);
        });
  }

  @Override public Completable deleteServiceHistory(String id) {
    DmList<ServiceHistoryToDelete> historyToDelete = createDeleteHistory(id);
    return api.deleteServiceHistory(historyToDelete)
        .subscribeOn(Schedulers.io())
        .andThen((CompletableSource) observer ->
            tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
  }

  @Override public Single<RepairRequest> getServiceRequest(String id) {
    return api.getServiceRequest(id)
        .subscribeOn(Schedulers.io());
  }

  @Override public Completable cancelServiceRequest(String id) {
    return api.deleteServiceRequest(id)
        .subscribeOn(Schedulers.io())
        .andThen(deleteServiceHistory(id));
  }
}
