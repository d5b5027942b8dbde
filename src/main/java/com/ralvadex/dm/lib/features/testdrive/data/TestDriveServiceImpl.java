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

import e.a.d_2;
import e.a.e0.b_2;
import e.a.t;
import e.a.v;
import e.a.y.l_2;

import java.util.ArrayList;
import java.util.List;

public class TestDriveServiceImpl implements TestDriveService {


    /**
     * Passed to every catalog call as the source of the request.
     */
    private static String SOURCE = "TestDrive";
    MainApi apiService;
    ServicesPresenter tracker;
    DealerRepository dealerRepository;

    /**
     * Wraps one entry of type TestDrive for the id, as the history delete endpoint takes a list.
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
    public t<List<Brand>> getBrands() {
        return apiService.getCatalogBrands(SOURCE, null)
                .d(DmList::getResult)
                .b(b_2.b());
    }

    @Override
    public e.a.b_2 deleteServiceHistory(String id) {
        return apiService.deleteServiceHistory(buildDeleteRequest(id))
                .b(b_2.b())
                .a((d_2) disposable -> tracker.getHistoryHolder().d().e().a(disposable));
    }

    @Override
    public t<List<CatalogVehicle>> getVehiclesByBrandId(String brandId) {
        // Scheduler set before mapping here, the other way round in getBrands; either way the
        // result list is unwrapped.
        return apiService.getCatalogVehiclesByBrandId(SOURCE, brandId)
                .b(b_2.b())
                .d(DmList::getResult);
    }

    @Override
    public t<CatalogVehicleFull> getVehicle(String vehicleId) {
        return apiService.getCatalogVehicle(SOURCE, vehicleId)
                .b(b_2.b());
    }

    @Override
    public t<List<DealerShort>> getDealersByVehicleId(String id) {
        t<List<String>> dealersForVehicleObs = apiService.getDealerIdsByVehicleId(SOURCE, id)
                .b(b_2.b())
                .d(DmList::getResult);
        // Both sources must emit; the vehicle's dealer ids select from the full dealer list, so an
        // empty id list gives no dealers.
        return t.a(dealersForVehicleObs, dealerRepository
                        .getDealers()
                        .c(),
                (dealersForVehicle, allDealers) -> DealerShort.filterDealerListByIds(allDealers, dealersForVehicle));
    }

    @Override
    public t<TestDriveRequest> getTestDriveRequest(String id) {
        return apiService.getTestDriveRequest(id).b(b_2.b());
    }

    @Override
    public t<CreateRequestResponse> createTestDriveRequest(
            TestDriveRequest registration) {
        return apiService.addTestDriveRequest(registration)
                .b(b_2.b())
                .a((l_2<CreateRequestResponse, v<? extends CreateRequestResponse>>) createRequestResponse -> {
                    // Runs only after creation succeeds so the history holder refreshes; the
                    // response passes through unchanged.
                    tracker.getHistoryHolder().d().e().b();
                    return t.b(createRequestResponse);
                });
    }

    @Override
    public e.a.b_2 deleteTestDriveRequest(String id) {
        final e.a.b_2 deleteTestDrive = apiService.deleteTestDriveRequest(id).b(b_2.b());
        final e.a.b_2 deleteHistory = apiService.deleteServiceHistory(buildDeleteRequest(id))
                .b(b_2.b())
                .a((d_2) disposable -> tracker.getHistoryHolder().d().e().a(disposable));
        // Sequential: history is only deleted once the request delete completes, and a failure
        // there skips it.
        return deleteTestDrive.a(deleteHistory);
    }

}
