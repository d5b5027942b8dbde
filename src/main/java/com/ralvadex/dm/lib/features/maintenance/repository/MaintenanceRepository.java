/*
 * Reactive contract for maintenance service requests. Adding and deleting complete without a
 * value, while fetching a request by its id yields it as a Single.
 */
package com.ralvadex.dm.lib.features.maintenance.repository;

import com.ralvadex.dm.lib.features.maintenance.model.PlanServiceRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MaintenanceRepository {

  Completable addPlanServiceRequest(PlanServiceRequest planServiceRequest);

  Completable deletePlanServiceRequest(String requestId);

  Completable deleteServiceHistory(String requestId);

  Single<PlanServiceRequest> getPlanServiceRequestRx(String requestId);
}
