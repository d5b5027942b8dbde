/*
 * Observer that shows the activity's progress dialog on subscribe, hides it only on completion or
 * error, and reports errors through ErrorReportingSingleObserver.
 */
package app.session.rx;

import app.core2.WeakProgressController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Shows the activity's progress dialog on start and hides it on completion or error.
 */

public class ProgressAwareSingleObserver<T> extends ErrorReportingSingleObserver<T> {
    private final WeakProgressController progress;

    public ProgressAwareSingleObserver(BaseActivity activity) {
        super(activity);
        progress = new WeakProgressController(activity.getProgressDialog());
    }

    @Override
    public void onComplete() {
        super.onComplete();
        progress.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        progress.hideProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        progress.showProgress();
    }

    @Override
    public void onNext(T singleItem) {
        super.onNext(singleItem);
    }


}
