/*
 * Implements AgreementService by passing each call to MainApi. List reads unwrap the DmList
 * wrapper to its result list. Most calls subscribe on the io scheduler so that the request leaves
 * the calling thread. acceptPrivacyPolicy, rejectEula and rejectPrivacyPolicy return the API
 * Completable unchanged, so they run on whatever scheduler the caller applies, as
 * AgreementViewModel does with subscribeOn io.
 */
package app.agreement.service;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class AgreementServiceImpl implements AgreementService {

    /**
     * Set once in the constructor and used by every method.
     */
    private MainApi api;

    public AgreementServiceImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public Single<List<AcceptedPrivacyPolicy>> getPrivacyPolicies() {
        // The request runs on io.reactivex.schedulers.Schedulers.b(), and the DmList wrapper is unwrapped to its result
        // list.
        return this.api
            .getPrivacyPolicy()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(DmList::getResult)
        ;
    }

    @Override
    public Completable acceptPrivacyPolicy(String policyId) {
        return this.api.acceptPrivacyPolicy(policyId);
    }

    @Override
    public Completable agreeEula(String id) {
        return this.api.agreeEula(id).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Makes the same request as getEulas but exposes the unwrapped list as an Observable stream.
     */
    @Override
    public Observable<List<AcceptedEulaInfo>> observeEulas() {
        return this.api
            .getEulas()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(DmList::getResult)
            .toObservable();
    }

    /**
     * toSingle converts the API result to the Single type that the interface requires.
     */
    @Override
    public Single<EulaInfo> getEulaInfo(String id) {
        return this.api
            .getEulaInfo(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toSingle();
    }

    /**
     * Makes the same request as observeEulas, exposed as a Single for one-time reads.
     */
    @Override
    public Single<List<AcceptedEulaInfo>> getEulas() {
        return this.api
            .getEulas()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(DmList::getResult)
            .toSingle();
    }

    /**
     * showProgressDialog is forwarded to the API untouched; the service itself shows nothing.
     */
    @Override
    public Single<List<EulaInfo>> getEulasByNSC(String id, boolean showProgressDialog) {
        return this.api
            .getEulasByNSC(id, showProgressDialog)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(DmList::getResult)
        ;
    }

    @Override
    public Completable rejectEula(String id) {
        return this.api.rejectEula(id);
    }

    @Override
    public Completable rejectPrivacyPolicy(String id) {
        return this.api.rejectPrivacyPolicy(id);
    }

}
