/*
 * Observer for Observable streams that ignores each item and completion and passes errors to a
 * NetworkErrorHandler; with a null handler, errors are dropped.
 */
package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import io.reactivex.observers.DisposableObserver;

public class ErrorReportingSingleObserver<T> extends DisposableObserver<T> {

    private NetworkErrorHandler errorHandler;

    public ErrorReportingSingleObserver(BaseActivity activity) {
        this.errorHandler = new NetworkErrorHandler(activity);
    }

    public ErrorReportingSingleObserver(NetworkErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onError(Throwable e) {
        if (errorHandler != null) {
            errorHandler.handleError(e);
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onComplete() {

    }


}
