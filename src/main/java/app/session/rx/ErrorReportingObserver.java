package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import e.a.b0.a_2;

/**
 * Observer that forwards errors to the network error handler and ignores completion.
 */
public class ErrorReportingObserver extends a_2 {

    private NetworkErrorHandler errorHandler;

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
    public void a(Throwable e) {
        // A null handler means silent mode: the error is swallowed.
        if (errorHandler != null) {
            errorHandler.handleError(e);
        }
    }

}
