/*
 * Declares the insurance data operations as RxJava types. Lookups emit one value through Single,
 * while register and delete calls only signal completion or error through Completable.
 */
package app.insurance.data;

import com.ralvadex.dm.lib.features.insurance.model.InsuranceEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceRequestEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface InsuranceRepository {
    Single<List<InsuranceType>> getInsuranceTypes(String userId);
    Single<InsuranceEntity> getInsurance(String itemId);
    Completable registerInsurance(InsuranceRequestEntity insurance);
    Completable deleteInsurance(String itemId);

    Completable deleteServiceHistory(String id);
}
