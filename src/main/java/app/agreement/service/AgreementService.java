/*
 * Contract for the agreement backend. It reads accepted privacy policies and EULAs, fetches one
 * EULA's details or the EULAs of a national sales company, and accepts or rejects a policy or EULA
 * by id. Reads return RxJava Single or Observable values, and the accept, agree and reject calls
 * return Completable so that callers can chain them.
 */
package app.agreement.service;

import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Single results come back as t, streams as Observable, and actions that only complete or fail as Completable.
 */
public interface AgreementService {
    io.reactivex.Single<List<AcceptedPrivacyPolicy>> getPrivacyPolicies();
    Observable<List<AcceptedEulaInfo>> observeEulas();
    Completable acceptPrivacyPolicy(String policyId);
    Completable agreeEula(String eulaId);
    io.reactivex.Single<List<AcceptedEulaInfo>> getEulas();
    io.reactivex.Single<EulaInfo> getEulaInfo(String id);
    /**
     * In the implementation shown, showProgressDialog is passed to the API call unchanged.
     */
    io.reactivex.Single<List<EulaInfo>> getEulasByNSC(String nscId, boolean showProgressDialog);
    Completable rejectEula(String id);
    Completable rejectPrivacyPolicy(String id);
}
