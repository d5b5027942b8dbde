/*
 * Publishes the link of the selected company's current privacy policy. The constructor subscribes
 * to the repository's selected company on the main thread, maps it to its privacy policy and then
 * to that policy's link, and pushes each link into a subject whose last value is replayed to every
 * observer.
 */
package app.agreement.viewmodel;

import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.agreement.model.PrivacyPolicyShort;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class PrivacyPolicyLinkViewModel extends BaseViewModel {
    /**
     * The latest link from the subject is replayed, so a late observer still gets the current value.
     */
    private PublishSubject<String> linkSubject = PublishSubject.create();

    /**
     * autoConnect(0) connects the replay at once, before any observer, so a link emitted during
     * construction is kept instead of being dropped by the PublishSubject.
     */
    private final Observable<String> latestLink = linkSubject.replay(1).autoConnect(0);

    public PrivacyPolicyLinkViewModel(NscRepository nscRepository) {
        // Errors are ignored. A company with no actual privacy policy makes map return null, which
        // RxJava turns into an error, so observers then receive no link.
        this.registerDisposable(
                nscRepository.
                        getSelectedNsc().
                        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                        map(NationalSalesCompany::getActualPrivacyPolicy).
                        map(PrivacyPolicyShort::getLink).
                        subscribe(linkSubject::onNext, error -> { })
        );
    }

    public Observable<String> observeLink() {
        // hide prevents callers from casting back to the underlying replayed stream.
        return this.latestLink.hide();
    }

}
