/*
 * Single observer that shows a progress dialog on subscribe and hides it on success and, by
 * default, on error, after the base class has reported the error. The dialog, either the
 * activity's own or one that is passed in, is held weakly through a WeakProgressController.
 */
package app.session.rx;

import app.core2.WeakProgressController;
import app.ui.ProgressDialog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

/**
 * Automatically controls the progress dialog on the activity
 */
public class ProgressAwareSuccessObserver<T> extends ErrorReportingSuccessObserver<T> {
    WeakProgressController progress;
    /**
     * True for every constructor except the one that takes a WeakProgressController.
     */
    private boolean hideOnError = true;

    /**
     * Errors are reported through a handler built for the activity, while progress uses the given
     * dialog.
     */
    public ProgressAwareSuccessObserver(BaseActivity activity, ProgressDialog dialog) {
        super(activity);
        progress = new WeakProgressController(dialog);
    }

    public ProgressAwareSuccessObserver(BaseActivity activity) {
        super(activity);
        progress = new WeakProgressController(activity.getProgressDialog());
    }

    public ProgressAwareSuccessObserver(BaseActivity activity, NetworkErrorHandler errorHandler) {
        super(errorHandler);
        progress = new WeakProgressController(activity.getProgressDialog());
    }

    public ProgressAwareSuccessObserver(BaseActivity activity, NetworkErrorHandler errorHandler, WeakProgressController progress) {
        super(errorHandler);
        // With a controller passed in, an error leaves the progress shown, and the caller must
        // hide it through dismissProgress or the controller.
        this.hideOnError = false;
        this.progress = progress;
    }

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        progress.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (hideOnError) {
            progress.hideProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        progress.showProgress();
    }

    /**
     * Hides the progress whatever hideOnError says, for callers of the controller-taking
     * constructor.
     */
    public void dismissProgress() {
        progress.hideProgress();
    }
}
