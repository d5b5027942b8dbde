/*
 * Completable observer that adds progress handling to ErrorReportingObserver. onStart runs on
 * subscribe and shows the dialog, and onComplete or onError hides it after the base behaviour. The
 * dialog is taken from the activity once, at construction, and held weakly.
 */
package app.session.rx;

import app.core2.WeakProgressController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

/**
 * Shows the activity's progress dialog on start and hides it on completion or error.
 */
public class ProgressAwareErrorObserver extends ErrorReportingObserver {
    WeakProgressController progress;

    public ProgressAwareErrorObserver(BaseActivity activity) {
        super(activity);
        progress = new WeakProgressController(activity.getProgressDialog());
    }

    public ProgressAwareErrorObserver(BaseActivity activity, NetworkErrorHandler errorHandler) {
        // Errors go to the given handler. With null they are not reported, but the dialog is still
        // hidden.
        super(errorHandler);
        progress = new WeakProgressController(activity.getProgressDialog());
    }

    @Override
    public void onComplete() {
        super.onComplete();
        progress.hideProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        progress.showProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        progress.hideProgress();
    }
}
