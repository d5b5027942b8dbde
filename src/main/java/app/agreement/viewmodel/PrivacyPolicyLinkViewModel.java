package app.agreement.viewmodel;

import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.agreement.model.PrivacyPolicyShort;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class PrivacyPolicyLinkViewModel extends BaseViewModel {
    /**
     * The subject holds the latest link, so a late observer still gets the current value.
     */
    private PublishSubject<String> linkSubject = PublishSubject.create();

    public PrivacyPolicyLinkViewModel(NscRepository nscRepository) {
        this.registerDisposable(
                nscRepository.
                        getSelectedNsc().
                        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                        map(NationalSalesCompany::getActualPrivacyPolicy).
                        map(PrivacyPolicyShort::getLink).
                        subscribe(linkSubject::onNext)
        );
    }

    public Observable<String> observeLink() {
        return this.linkSubject.hide();
    }

}
