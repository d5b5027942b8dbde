package app.agreement.service;

import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;

import e.a.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Single results come back as t, streams as m_2, and actions that only complete or fail as b_2.
 */
public interface AgreementService {
    t<List<AcceptedPrivacyPolicy>> getPrivacyPolicies();
    m_2<List<AcceptedEulaInfo>> observeEulas();
    b_2 acceptPrivacyPolicy(String policyId);
    b_2 agreeEula(String eulaId);
    t<List<AcceptedEulaInfo>> getEulas();
    t<EulaInfo> getEulaInfo(String id);
    /**
     * The flag is passed through to the API call, which decides whether a progress dialog is
     * shown.
     */
    t<List<EulaInfo>> getEulasByNSC(String nscId, boolean showProgressDialog);
    b_2 rejectEula(String id);
    b_2 rejectPrivacyPolicy(String id);
}
