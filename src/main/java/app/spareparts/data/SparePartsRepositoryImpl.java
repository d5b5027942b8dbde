/*
 * Implements the spare parts repository over MainApi, moving each network call onto the RxJava io
 * scheduler. Once their API calls complete, the create and delete operations hand the downstream
 * observer to the source observable of the ServicesPresenter history holder, with its elements
 * ignored. They therefore complete or fail only when that observable terminates. Deleting history
 * sends a one-item list built by buildServiceHistoryToDelete.
 */
package app.spareparts.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SparePartsRepositoryImpl implements SparePartsRepository {
  /**
   * Both fields are package-visible so SparePartsRepositoryInjector can set them. They stay null
   * until injection runs, and any repository method called before then throws a
   * NullPointerException.
   */
  ServicesPresenter store;
  MainApi api;

  /**
   * Work is subscribed on io.reactivex.schedulers.Schedulers.b(); the resulting history event is pushed into the shared
   * service items holder.
   */
  @Override public Completable createSparePartsRequest(SparePartsEntity request) {
    return api.createSparePartsRequest(request)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .andThen((io.reactivex.CompletableSource) serviceHistoryEvent ->
            store.getHistoryHolder().sourceObservable().ignoreElements().subscribe(serviceHistoryEvent));
  }

  @Override public Completable deleteAutoPartsRequest(String requestId) {
    return api.deleteServiceHistory(buildServiceHistoryToDelete(requestId))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .andThen((io.reactivex.CompletableSource) r ->
            store.getHistoryHolder().sourceObservable().ignoreElements().subscribe(r));
  }

  /**
   * The two deletions are chained with andThen, so history deletion is subscribed only after the
   * request deletion completes. If the first call errors, the history call and the holder step are
   * skipped.
   */
  @Override public Completable deleteRequestWithHistory(String requestId) {
    return api.deleteAutoPartsRequest(requestId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .andThen(api.deleteServiceHistory(buildServiceHistoryToDelete(requestId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .andThen((io.reactivex.CompletableSource) r ->
            store.getHistoryHolder().sourceObservable().ignoreElements().subscribe(r)));
  }

  @Override public Single<SparePartsRequest> getSparePartsRequest(String requestId) {
    return api.getSparePartsRequest(requestId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }


  /**
   * Wraps one entry, tagged with the spare parts request type, in the DmList that
   * deleteServiceHistory takes. The id is copied as given, null included.
   */
  private DmList<ServiceHistoryToDelete> buildServiceHistoryToDelete(String id) {
    DmList<ServiceHistoryToDelete> toDeleteList = new DmList<>();
    List<ServiceHistoryToDelete> historyToDeleteList = new ArrayList<>();
    ServiceHistoryToDelete historyToDelete = new ServiceHistoryToDelete();
    historyToDelete.id = id;
    historyToDelete.type = RequestType.SpareParts.getType();
    historyToDeleteList.add(historyToDelete);
    toDeleteList.setResult(historyToDeleteList);
    return toDeleteList;
  }
}
