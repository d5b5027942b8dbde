/*
 * Backs a request-assistance screen with two bindable fields: loading and the typed phoneNumber.
 * The repository and analytics fields are package-private and stay null until
 * RequestAssistanceViewModelInjector fills them, so the click handlers must not run before
 * injection. Sending logs an analytics event, then runs the repository's request timeout as a
 * Single.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.ui.base2.BaseViewModel;
import app.session.rx.ObservableBuilder;
import app.evvodex.data.EvvoDexRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;

public class RequestAssistanceViewModel extends BaseViewModel {

    /**
     * Starts with no value rather than false; only the send callback sets it.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>("");

    EvvoDexRepository repository;
    AnalyticsTracker analytics;

    public RequestAssistanceViewModel(BaseActivity activity) {
        super(activity);
    }

    public void onOkClicked() {
        analytics.logEvent(ResourceIds.RSA_RequestSent_OKButtonPushed);
        getActivity().finish();
    }

    public void onSendRequestClicked() {
        // TextUtils.isEmpty treats null and an empty string alike, so the initial value logs
        // WithoutText. The text itself is used only to pick this type.
        if (TextUtils.isEmpty(phoneNumber.get())) {
            analytics.logEvent(ResourceIds.RSA_RequestAssistance_SendRequestButtonPushed,
                    new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.WithoutText)});
        } else {
            analytics.logEvent(ResourceIds.RSA_RequestAssistance_SendRequestButtonPushed,
                    new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.WithText)});
        }
        // toSingleDefault turns the completion into a Single that emits TRUE, which the observer
        // built below then consumes.
        Single evvoDexSingle = repository.getRequestTimeout()
                .toSingleDefault(Boolean.TRUE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ObservableBuilder builder = createBuilder(optBoolean -> loading.set(true));
        builder.retry();
        DisposableSingleObserver observer = builder.build();
        evvoDexSingle.subscribeWith(observer);
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }


}
