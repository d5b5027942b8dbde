package app.spareparts.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;

import e.a.b_2;
import e.a.t;

import java.util.ArrayList;
import java.util.List;

public class SparePartsRepositoryImpl implements SparePartsRepository {
  ServicesPresenter store;
  MainApi api;

  /**
   * Work is subscribed on e.a.e0.b_2.b(); the resulting history event is pushed into the shared
   * service items holder.
   */
  @Override public b_2 createSparePartsRequest(SparePartsEntity request) {
    return api.createSparePartsRequest(request)
        .b(e.a.e0.b_2.b())
        .a((e.a.d_2) serviceHistoryEvent ->
            store.getHistoryHolder().getServiceItems().getInstance().a(serviceHistoryEvent));
  }

  /**
   * Removes only the history entry of type SpareParts with this id, then passes the response to
   * the service items holder.
   */
  @Override public b_2 deleteAutoPartsRequest(String requestId) {
    return api.deleteServiceHistory(buildServiceHistoryToDelete(requestId))
        .b(e.a.e0.b_2.b())
        .a((e.a.d_2) r ->
            store.getHistoryHolder().getServiceItems().getInstance().a(r));
  }

  /**
   * Deletes the request first and only then its history entry, so a failed request delete leaves
   * the history untouched.
   */
  @Override public b_2 deleteRequestWithHistory(String requestId) {
    return api.deleteAutoPartsRequest(requestId)
        .b(e.a.e0.b_2.b())
        .a(api.deleteServiceHistory(buildServiceHistoryToDelete(requestId))
            .b(e.a.e0.b_2.b())
            .a((e.a.d_2) r ->
            store.getHistoryHolder().getServiceItems().getInstance().a(r)));
  }

  @Override public t<SparePartsRequest> getSparePartsRequest(String requestId) {
    return api.getSparePartsRequest(requestId)
        .b(e.a.e0.b_2.b());
  }


  /**
   * Wraps one entry in a DmList, as deleteServiceHistory takes a list; for example id "42" yields
   * a single item of type SpareParts.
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
