package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.text.util.DateTimeFormats;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;

import e.a.f0.a_2;
import e.a.m_2;
import e.a.x.c_2;

/**
 * Watches the payment state and sends the router to the fail or success screen, or publishes a
 * processing-time message.
 */
public class PaymentStatusViewModel extends BaseViewModel {

    private a_2<String> durationMessageSubject = a_2.p();
    private final ScreenPresenter router;
    private final MembershipInteractor paymentRepository;

    public PaymentStatusViewModel(BaseActivity activity, ScreenPresenter router,
                                  MembershipInteractor paymentRepository) {
        super(activity);
        this.router = router;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Runs on every payment emission. FAIL and SUCCESS each navigate, INPROCESS only updates the
     * message, and any other status is ignored.
     */
    protected void handlePayment(Payment payment) {
        PaymentStatus paymentStatus = payment.getStatus();

        if (paymentStatus == PaymentStatus.FAIL) {
            router.d("KEY_MEMBERSHIP_PAYMENT_FAIL");
        } else if (paymentStatus == PaymentStatus.SUCCESS) {
            router.d("KEY_MEMBERSHIP_PAYMENT_SUCCESS");
        } else if (paymentStatus == PaymentStatus.INPROCESS) {

            durationMessageSubject.b(DateTimeFormats.formatLockTime(getContext(), payment.getDurationProccess()));
        }

    }

    public m_2<String> getProcessingMessage() {
        return durationMessageSubject.d();
    }

    protected void loadPayment() {

        // This is a stream rather than a single result, so every state change is handled until the
        // view model is disposed.
        m_2<Payment> paymentObservable = paymentRepository.observePaymentState()
                .a(e.a.w.c.a_2.a());

        ErrorReportingSingleObserver<Payment> result = new ErrorReportingSingleObserver<Payment>(getBaseActivity()) {
            @Override
            public void handleNext(Payment paymentStatus) {
                super.handleNext(paymentStatus);
                handlePayment(paymentStatus);
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
            }
        };

        paymentObservable.c(result);
        registerDisposable((c_2) result);
        registerDisposable();
    }

    public void init() {
        loadPayment();
    }

}
