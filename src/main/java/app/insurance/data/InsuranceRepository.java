package app.insurance.data;

import com.ralvadex.dm.lib.features.insurance.model.InsuranceEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceRequestEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;

import e.a.b_2;
import e.a.t;

import java.util.List;

/**
 * Data access for insurance screens. Calls that change server state also reload the shared history
 * holder before they complete.
 */
public interface InsuranceRepository {
    t<List<InsuranceType>> getInsuranceTypes(String userId);
    t<InsuranceEntity> getInsurance(String itemId);
    b_2 registerInsurance(InsuranceRequestEntity insurance);
    b_2 deleteInsurance(String itemId);

    b_2 deleteServiceHistory(String id);
}
