package app.spareparts.data;

import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Create and delete return Completable without data; get returns a Single that emits one SparePartsRequest.
 */
public interface SparePartsRepository {
  Completable createSparePartsRequest(SparePartsEntity request);

  Completable deleteAutoPartsRequest(String requestId);

  Completable deleteRequestWithHistory(String requestId);

  Single<SparePartsRequest> getSparePartsRequest(String requestId);
}
