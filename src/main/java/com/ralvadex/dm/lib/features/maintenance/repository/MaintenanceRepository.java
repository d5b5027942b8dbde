package com.ralvadex.dm.lib.features.maintenance.repository;

import com.ralvadex.dm.lib.features.maintenance.model.PlanServiceRequest;

import e.a.b_2;
import e.a.t;

/**
 * Remote operations for maintenance service requests; each completable or single is produced by
 * the implementation.
 */
public interface MaintenanceRepository {

  b_2 addPlanServiceRequest(PlanServiceRequest planServiceRequest);

  b_2 deletePlanServiceRequest(String requestId);

  b_2 deleteServiceHistory(String requestId);

  t<PlanServiceRequest> getPlanServiceRequestRx(String requestId);
}
