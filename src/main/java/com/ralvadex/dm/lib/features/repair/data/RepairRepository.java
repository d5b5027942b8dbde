/*
 * Declares the repair request operations as RxJava streams: creating or fetching a request yields
 * one value, while deleting history or cancelling only signals completion or an error.
 */
package com.ralvadex.dm.lib.features.repair.data;

import com.ralvadex.dm.lib.features.repair.model.RepairRequest;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface RepairRepository {

  Single<CreateRequestResponse> createServiceRequest(RepairRequest request);

  Completable deleteServiceHistory(String id);

  Single<RepairRequest> getServiceRequest(String id);

  Completable cancelServiceRequest(String id);
}
