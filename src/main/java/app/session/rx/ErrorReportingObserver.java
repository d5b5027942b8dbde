/*
 * Completable observer that ignores completion and passes errors to a NetworkErrorHandler.
 */
package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import io.reactivex.observers.DisposableCompletableObserver;

public class ErrorReportingObserver extends DisposableCompletableObserver {

    private NetworkErrorHandler errorHandler;

    /**
     * Builds its own handler for the activity.
     */
    public ErrorReportingObserver(BaseActivity activity) {
        this.errorHandler = new NetworkErrorHandler(activity);
    }

    public ErrorReportingObserver(NetworkErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A null handler, as ObservableBuilder passes when silent, leaves errors unreported.
        if (errorHandler != null) {
            errorHandler.handleError(e);
        }
    }

}
