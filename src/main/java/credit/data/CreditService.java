/*
 * Declares the credit feature's asynchronous operations: catalog lookups of brands, vehicles by
 * brand and a single vehicle return RxJava Singles, while credit deletion and registration return
 * Completables that report only success or failure.
 */
package credit.data;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.credit.models.CreditEntity;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface CreditService {
   Single<List<Brand>> getBrands();
   Single<List<CatalogVehicle>> getVehiclesByBrand(String nameEn);
   Single<CatalogVehicleFull> getVehicle(String nameEn);
   Completable deleteCredit(String memberRequestId);
   /**
    * In the shown implementation this removes the credit record first and then its history entry
    * for the same id.
    */
   Completable deleteCreditAndHistory(String memberRequestId);
   Single<CreditServiceRequest> getCredit(String memberRequestId);
   Completable registerCredit(CreditEntity info2);
}
