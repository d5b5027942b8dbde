package app.agreement.service;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;

import e.a.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

public class AgreementServiceImpl implements AgreementService {

    private MainApi api;

    public AgreementServiceImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public t<List<AcceptedPrivacyPolicy>> getPrivacyPolicies() {
        // The request runs on e.a.e0.b_2.b(), and the DmList wrapper is unwrapped to its result
        // list.
        return this.api
            .getPrivacyPolicy()
            .b(e.a.e0.b_2.b())
            .d(DmList::getResult)
        ;
    }

    @Override
    public b_2 acceptPrivacyPolicy(String policyId) {
        // Unlike agreeEula, no scheduler is applied here, so the call runs wherever the caller
        // subscribes.
        return this.api.acceptPrivacyPolicy(policyId);
    }

    @Override
    public b_2 agreeEula(String id) {
        return this.api.agreeEula(id).b(e.a.e0.b_2.b());
    }

    @Override
    public m_2<List<AcceptedEulaInfo>> observeEulas() {
        // Here g maps the DmList result on the stream; getEulas below takes c() of this same chain
        // as a single.
        return this.api
            .getEulas()
            .b(e.a.e0.b_2.b())
            .g(DmList::getResult);
    }

    @Override
    public t<EulaInfo> getEulaInfo(String id) {
        return this.api
            .getEulaInfo(id)
            .b(e.a.e0.b_2.b())
            .c();
    }

    @Override
    public t<List<AcceptedEulaInfo>> getEulas() {
        return this.api
            .getEulas()
            .b(e.a.e0.b_2.b())
            .g(DmList::getResult)
            .c();
    }

    @Override
    public t<List<EulaInfo>> getEulasByNSC(String id, boolean showProgressDialog) {
        return this.api
            .getEulasByNSC(id, showProgressDialog)
            .b(e.a.e0.b_2.b())
            .d(DmList::getResult)
        ;
    }

    @Override
    public b_2 rejectEula(String id) {
        // No scheduler is applied, the same as acceptPrivacyPolicy.
        return this.api.rejectEula(id);
    }

    @Override
    public b_2 rejectPrivacyPolicy(String id) {
        return this.api.rejectPrivacyPolicy(id);
    }

}
