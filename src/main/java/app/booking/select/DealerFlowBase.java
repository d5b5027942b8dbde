/*
 * Adds a dealer-choice step to the StepPresenter wizard. selectDealer checks the dealer with
 * isDealerValid and emits on dealerInvalidSubject when it is rejected. Otherwise it stores the
 * dealer in the record, publishes the record and advances with nextStep. navigateTo sends the
 * DEALER key to the "KEY_DEALER" screen and hands every other key to the superclass.
 */
package app.booking.select;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.DealerInitState;
import com.ralvadex.dm.lib.features.services.model.DealerServiceRecord;

import app.services.presenter.ServicesPresenter;

import io.reactivex.Observable;

public abstract class DealerFlowBase<InitState extends DealerInitState, Record extends DealerServiceRecord> extends StepPresenter<InitState, Record> {
    public final static String DEALER = "dealer";

    protected io.reactivex.subjects.PublishSubject<String> dealerInvalidSubject = io.reactivex.subjects.PublishSubject.create();

    public DealerFlowBase(BaseActivity context, ServicesPresenter servicesPresenter) {
        super(context, servicesPresenter);
    }

    public Observable<String> getDealerInvalidSubject() {
        // hide() exposes the subject only as an Observable, so callers can listen but cannot emit.
        return dealerInvalidSubject.hide();
    }

    @Override
    protected void navigateTo(String key) {
        switch (key) {
            case DEALER:
                screenPresenter.replaceScreen("KEY_DEALER");
                break;
            default:
                super.navigateTo(key);
        }
    }

    protected StepPresenter<InitState, Record>.WizardStep createDealerStep() {
        return new DealerStep(this, DEALER);
    }

    public void selectDealer(DealerShort dealer) {
        if (!isDealerValid(dealer)) {
            // The empty string carries no data; the emission only signals the rejection, and the
            // record is left unchanged.
            dealerInvalidSubject.onNext("");
            return;
        }

        // The hook runs only when a different dealer replaces an existing one, and before
        // setDealer, so it can still read the old dealer from the record.
        if (record.getDealer() != null && !record.getDealer().equals(dealer))
            onDealerChanged(dealer);

        record.setDealer(dealer);
        recordSubject.onNext(record);
        nextStep();
    }

    protected void onDealerChanged(DealerShort dealer) {
    }

    public boolean isDealerValid(DealerShort dealer) {
        // Accepts every dealer unless a subclass overrides it.
        return true;
    }
}
