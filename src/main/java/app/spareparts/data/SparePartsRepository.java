package app.spareparts.data;

import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;

import e.a.b_2;
import e.a.t;

/**
 * Create and delete return b_2 without data; get returns a t that emits one SparePartsRequest.
 */
public interface SparePartsRepository {
  b_2 createSparePartsRequest(SparePartsEntity request);

  b_2 deleteAutoPartsRequest(String requestId);

  b_2 deleteRequestWithHistory(String requestId);

  t<SparePartsRequest> getSparePartsRequest(String requestId);
}
