package app.agreement.viewmodel;

import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.agreement.model.PrivacyPolicyShort;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import e.a.f0.b_2;
import e.a.m_2;

public class PrivacyPolicyLinkViewModel extends BaseViewModel {
    /**
     * The subject holds the latest link, so a late observer still gets the current value.
     */
    private b_2<String> linkSubject = b_2.o();

    public PrivacyPolicyLinkViewModel(NscRepository nscRepository) {
        this.registerDisposable(
                nscRepository.
                        getSelectedNsc().
                        a(e.a.w.c.a_2.a()).
                        d(NationalSalesCompany::getActualPrivacyPolicy).
                        d(PrivacyPolicyShort::getLink).
                        d(linkSubject::b)
        );
    }

    public m_2<String> observeLink() {
        return this.linkSubject.d();
    }

}
