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

import e.a.b0.c_2;
import e.a.t;

/**
 * Screen that sends an assistance request; phoneNumber starts as "", never null.
 */
public class RequestAssistanceViewModel extends BaseViewModel {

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
        // Analytics distinguish a send with a phone number from a send without one; the number
        // itself is not sent here.
        if (TextUtils.isEmpty(phoneNumber.get())) {
            analytics.logEventWithParams(ResourceIds.RSA_RequestAssistance_SendRequestButtonPushed,
                    new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.WithoutText)});
        } else {
            analytics.logEventWithParams(ResourceIds.RSA_RequestAssistance_SendRequestButtonPushed,
                    new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.WithText)});
        }
        t evvoDexSingle = repository.getRequestTimeout()
                .a(Boolean.TRUE)
                .a(e.a.w.c.a_2.a());
        // The loading flag is set in the callback and is never cleared in this class.
        ObservableBuilder builder = createBuilder(optBoolean -> loading.set(true));
        builder.retry();
        c_2 observer = builder.build();
        evvoDexSingle.c(observer);
        // Registered so the subscription is disposed along with the view model.
        registerDisposable((e.a.x.c_2) observer);
    }


}
