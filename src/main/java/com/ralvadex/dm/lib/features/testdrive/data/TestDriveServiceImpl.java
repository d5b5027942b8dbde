/*
 * Implements the test-drive data calls over the injected MainApi, moving each network call onto
 * the RxJava io scheduler and unwrapping DmList envelopes into plain lists. Dealer lookups join
 * the backend's id list with the full list from DealerRepository. Creating a request and both
 * deletions also wait on the history holder of the injected ServicesPresenter, so the returned
 * stream ends only after that holder's source observable has terminated. The three dependency
 * fields are package-private and are filled by TestDriveServiceMembersInjector, so an instance
 * built with plain new has them null until it is injected.
 */
package com.ralvadex.dm.lib.features.testdrive.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.dealers.DealerRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;

import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class TestDriveServiceImpl implements TestDriveService {


    /**
     * Sent as the first argument of the catalog and dealer-id calls; the request-level calls do
     * not pass it.
     */
    private static String SOURCE = "TestDrive";
    MainApi apiService;
    ServicesPresenter tracker;
    DealerRepository dealerRepository;

    /**
     * Wraps one entry, typed as a test-drive request, in the DmList body that the service-history
     * delete call takes; e.g. id "42" gives a one-element list holding id "42" with the type from
     * RequestType.TestDrive.
     */
    private DmList<ServiceHistoryToDelete> buildDeleteRequest(String id) {
        DmList<ServiceHistoryToDelete> deleteRequest = new DmList<>();
        List<ServiceHistoryToDelete> result = new ArrayList<>();
        ServiceHistoryToDelete serviceHistoryToDelete = new ServiceHistoryToDelete();
        serviceHistoryToDelete.id = id;
        serviceHistoryToDelete.type = RequestType.TestDrive.getType();
        result.add(serviceHistoryToDelete);

        deleteRequest.setResult(result);
        return deleteRequest;
    }

    @Override
    public Single<List<Brand>> getBrands() {
        // Passes null as the second argument, then unwraps the DmList. The order of map and
        // subscribeOn does not matter here because subscribeOn only picks the thread the upstream
        // call is subscribed on.
        return apiService.getCatalogBrands(SOURCE, null)
                .map(DmList::getResult)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public io.reactivex.Completable deleteServiceHistory(String id) {
        // The andThen source subscribes to the history holder's stream only after the delete
        // completes. Its items are dropped, and its completion or error becomes this Completable's
        // result.
        return apiService.deleteServiceHistory(buildDeleteRequest(id))
                .subscribeOn(Schedulers.io())
                .andThen((CompletableSource) disposable -> tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(disposable));
    }

    @Override
    public Single<List<CatalogVehicle>> getVehiclesByBrandId(String brandId) {
        return apiService.getCatalogVehiclesByBrandId(SOURCE, brandId)
                .subscribeOn(Schedulers.io())
                .map(DmList::getResult);
    }

    @Override
    public Single<CatalogVehicleFull> getVehicle(String vehicleId) {
        return apiService.getCatalogVehicle(SOURCE, vehicleId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<DealerShort>> getDealersByVehicleId(String id) {
        // Only this source is moved to the io scheduler; the repository stream below is subscribed
        // on whatever thread subscribes to the zip.
        Single<List<String>> dealersForVehicleObs = apiService.getDealerIdsByVehicleId(SOURCE, id)
                .subscribeOn(Schedulers.io())
                .map(DmList::getResult);
        // firstOrError takes only the first dealer list emitted and fails if the repository stream
        // ends empty. zip waits for both lists and keeps the dealers whose ids were returned for
        // the vehicle. If either source fails, the whole Single fails.
        return Single.zip(dealersForVehicleObs, dealerRepository
                        .getDealers()
                        .firstOrError(),
                (dealersForVehicle, allDealers) -> DealerShort.filterDealerListByIds(allDealers, dealersForVehicle));
    }

    @Override
    public Single<TestDriveRequest> getTestDriveRequest(String id) {
        return apiService.getTestDriveRequest(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<CreateRequestResponse> createTestDriveRequest(
            TestDriveRequest registration) {
        return apiService.addTestDriveRequest(registration)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<CreateRequestResponse, SingleSource<? extends CreateRequestResponse>>) createRequestResponse -> {
                    // Holds the thread that delivered the response until the history holder's
                    // stream completes. If that stream errors, the exception is thrown here and
                    // flatMap turns it into an error of the returned Single, so the caller never
                    // receives the response.
                    tracker.getHistoryHolder().sourceObservable().ignoreElements().blockingAwait();
                    return Single.just(createRequestResponse);
                });
    }

    @Override
    public io.reactivex.Completable deleteTestDriveRequest(String id) {
        final io.reactivex.Completable deleteTestDrive = apiService.deleteTestDriveRequest(id).subscribeOn(Schedulers.io());
        final io.reactivex.Completable deleteHistory = apiService.deleteServiceHistory(buildDeleteRequest(id))
                .subscribeOn(Schedulers.io())
                .andThen((CompletableSource) disposable -> tracker.getHistoryHolder().sourceObservable().ignoreElements().subscribe(disposable));
        // Runs strictly in sequence: the history entry is removed only after the request delete
        // succeeds. If the first call fails, the history chain (built the same way as in
        // deleteServiceHistory) is never subscribed.
        return deleteTestDrive.andThen(deleteHistory);
    }

}
