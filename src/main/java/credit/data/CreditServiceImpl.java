/*
 * Implements the credit operations on top of MainApi, subscribing each network call on the io
 * scheduler and unwrapping list responses from their DmList wrapper. Each write operation chains a
 * final step after the server call that subscribes to the session's history source and ignores its
 * items, so the returned Completable ends only when that source completes.
 */
package credit.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.credit.models.CreditEntity;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRequest;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CreditServiceImpl implements CreditService {

   /**
    * Catalog type passed as the first argument of every catalog query in this class.
    */
   private static String TYPE = "Credit";

   /**
    * These fields stay null until CreditServiceInjector runs, so an instance built without the
    * factory fails on first use.
    */
   ServicesPresenter session;
   DealerService2 dealerRepository;
   MainApi api;

   @Override
   public Single<List<Brand>> getBrands() {
      return api.getCatalogBrands(TYPE, null)
         .subscribeOn(Schedulers.io())
         .map(DmList::getResult);
   }

   @Override
   public Single<List<CatalogVehicle>> getVehiclesByBrand(String name) {
      return api.getCatalogVehiclesByBrandId(TYPE, name)
         .subscribeOn(Schedulers.io())
         .map(DmList::getResult);
   }

   @Override
   public Single<CatalogVehicleFull> getVehicle(String name) {
      return api.getCatalogVehicle(TYPE, name)
         .subscribeOn(Schedulers.io());
   }

   /**
    * Removes only the history entry built by buildDeleteRequest, not the credit itself. The lambda
    * defers the history subscription until the delete call completes, and an error from either
    * step ends the Completable with that error.
    */
   @Override
   public Completable deleteCredit(String memberRequestId) {
      // after the request completes, the request history is reloaded
      return api.deleteServiceHistory(buildDeleteRequest(memberRequestId))
         .subscribeOn(Schedulers.io())
         .andThen((CompletableSource) observer -> session.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
   }

   @Override
   public Completable deleteCreditAndHistory(String memberRequestId) {
      // Three steps run in order: delete the credit, delete the history entry for the same id,
      // then follow the history source; a failure stops the chain before later steps run.
      return api.deleteCredit(memberRequestId)
         .subscribeOn(Schedulers.io())
         .andThen(api.deleteServiceHistory(buildDeleteRequest(memberRequestId))
            .subscribeOn(Schedulers.io())
            .andThen((CompletableSource) observer -> session.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer)));
   }

   @Override
   public Single<CreditServiceRequest> getCredit(String memberRequestId) {
      return api.getCredit(memberRequestId).subscribeOn(Schedulers.io());
   }

   @Override
   public Completable registerCredit(CreditEntity info2) {
      return api.registerCredit(info2)
         .subscribeOn(Schedulers.io())
         .andThen((CompletableSource) observer -> session.getHistoryHolder().sourceObservable().ignoreElements().subscribe(observer));
   }

   /**
    * Wraps a single entry in a DmList for the history-delete call; for id "42" the result list
    * holds one item with id "42" and the Credit request type.
    */
   private DmList<ServiceHistoryToDelete> buildDeleteRequest(String memberRequestId) {
      DmList<ServiceHistoryToDelete> request = new DmList<>();
      List<ServiceHistoryToDelete> list = new ArrayList<>();
      ServiceHistoryToDelete item = new ServiceHistoryToDelete();
      item.id = memberRequestId;
      item.type = RequestType.Credit.getType();
      list.add(item);
      request.setResult(list);
      return request;
   }

}
