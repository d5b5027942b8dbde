/*
 * Single observer that ignores the success value and passes errors to a NetworkErrorHandler; the
 * observers that ObservableBuilder builds call these methods through super before running their
 * own actions.
 */
package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import io.reactivex.observers.DisposableSingleObserver;

public class ErrorReportingSuccessObserver<T> extends DisposableSingleObserver<T> {

    private NetworkErrorHandler errorHandler;

    public ErrorReportingSuccessObserver(BaseActivity activity) {
        this.errorHandler = new NetworkErrorHandler(activity);
    }

    public ErrorReportingSuccessObserver(NetworkErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onError(Throwable e) {
        // With a null handler the error is dropped.
        if (errorHandler != null) {
            errorHandler.handleError(e);
        }
    }

    @Override
    public void onSuccess(T t) {

    }

}
