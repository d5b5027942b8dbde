package app.pin.enter;

import android.os.Bundle;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import java.util.Locale;

/**
 * PIN entry variant with a close button. getBackAction returns CLOSE, and dismiss runs the
 * injected AccountDeleteAction. Fingerprint use is offered only when the base check passes and the
 * authenticator reports enrolled fingerprints. The title is formatted with the FIRST_NAME
 * argument.
 */
public class PinEnterCloseViewModel extends PinEnterViewModel {

    private final FingerprintAuthenticator pinRepo;
    private final AccountDeleteAction closeAction;
    AnalyticsTracker analytics;

    public PinEnterCloseViewModel(BaseActivity activity, PinEnterRepository source, ScreenPresenter navigator, Bundle args, FingerprintAuthenticator repo, AccountDeleteAction closeAction) {
        super(activity, source, navigator, repo, args);
        pinRepo = repo;
        this.closeAction = closeAction;
        String firstName = args.getString("FIRST_NAME");
        // Bundle.getString returns null when FIRST_NAME is absent, and that null is passed to
        // String.format as is.
        title.set(String.format(Locale.getDefault(), getContext().getString(ResourceIds.enter_your_pin_name), firstName));
    }

    @Override
    public NavigationAction getBackAction() {
        return NavigationAction.CLOSE;
    }

    @Override
    public void dismiss() {
        closeAction.run();
    }

    @Override
    public boolean isFingerprintEnabled() {
        // The && short-circuits, so hasEnrolledFingerprints is asked only when the base check is
        // true. For example, base true with no enrolled fingerprints gives false.
        return super.isFingerprintEnabled() && pinRepo.hasEnrolledFingerprints();
    }

}
