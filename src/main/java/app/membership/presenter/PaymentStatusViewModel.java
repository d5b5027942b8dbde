/*
 * Watches the interactor's payment state stream and reacts to each update on the main thread. FAIL
 * and SUCCESS replace the root screen with the matching result screen. INPROCESS publishes a
 * formatted processing duration for the view. init starts the subscription, which handles every
 * emitted payment, not just the first.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.text.util.DateTimeFormats;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PaymentStatusViewModel extends BaseViewModel {

    /**
     * Empty until the first INPROCESS update; each later one replaces the message, and a new
     * subscriber gets the latest.
     */
    private BehaviorSubject<String> durationMessageSubject = BehaviorSubject.create();
    private final ScreenPresenter router;
    private final MembershipInteractor paymentRepository;

    public PaymentStatusViewModel(BaseActivity activity, ScreenPresenter router,
                                  MembershipInteractor paymentRepository) {
        super(activity);
        this.router = router;
        this.paymentRepository = paymentRepository;
    }

    protected void handlePayment(Payment payment) {
        PaymentStatus paymentStatus = payment.getStatus();

        // Any other status is ignored, leaving the current screen and message as they are.
        if (paymentStatus == PaymentStatus.FAIL) {
            router.newRootScreen("KEY_MEMBERSHIP_PAYMENT_FAIL");
        } else if (paymentStatus == PaymentStatus.SUCCESS) {
            router.newRootScreen("KEY_MEMBERSHIP_PAYMENT_SUCCESS");
        } else if (paymentStatus == PaymentStatus.INPROCESS) {

            // The process duration is formatted with DateTimeFormats.formatLockTime using the
            // context.
            durationMessageSubject.onNext(DateTimeFormats.formatLockTime(getContext(), payment.getDurationProccess()));
        }

    }

    public Observable<String> getProcessingMessage() {
        return durationMessageSubject.hide();
    }

    protected void loadPayment() {

        // An Observable rather than a Single, so onNext runs for each payment update.
        Observable<Payment> paymentObservable = paymentRepository.observePaymentState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSingleObserver<Payment> result = new ErrorReportingSingleObserver<Payment>(getBaseActivity()) {
            @Override
            public void onNext(Payment paymentStatus) {
                super.onNext(paymentStatus);
                handlePayment(paymentStatus);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        paymentObservable.subscribeWith(result);
        registerDisposable((Disposable) result);
        registerDisposable();
    }

    public void init() {
        loadPayment();
    }

}
