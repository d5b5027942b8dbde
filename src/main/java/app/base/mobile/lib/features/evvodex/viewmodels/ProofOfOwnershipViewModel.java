/*
 * Exposes the presenter's proof-expiry stream for a proof-of-ownership screen; refreshOwnership
 * does no more than call the presenter's onStop.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import app.ui.base2.BaseViewModel;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ProofOfOwnershipViewModel extends BaseViewModel {

    private final EvvoDexPresenter evvoDexManager;

    public ProofOfOwnershipViewModel(BaseActivity activity, EvvoDexPresenter manager) {
        super(activity);
        this.evvoDexManager = manager;
    }

    /**
     * The stream is returned unchanged, so its thread is up to the subscriber.
     */
    public io.reactivex.Observable<org.threeten.bp.ZonedDateTime> getOwnershipDateObservable() {
        return evvoDexManager.getProofExpiryObservable();
    }

    public void refreshOwnership() {
        evvoDexManager.onStop();
    }

}
