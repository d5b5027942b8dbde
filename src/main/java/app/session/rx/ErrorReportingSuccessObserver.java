package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import e.a.b0.c_2;

/**
 * Success observer that reports errors to the handler and ignores results.
 */
public class ErrorReportingSuccessObserver<T> extends c_2<T> {

    private NetworkErrorHandler errorHandler;

    public ErrorReportingSuccessObserver(BaseActivity activity) {
        this.errorHandler = new NetworkErrorHandler(activity);
    }

    public ErrorReportingSuccessObserver(NetworkErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void a(Throwable e) {
        if (errorHandler != null) {
            errorHandler.handleError(e);
        }
    }

    @Override
    public void onSuccess(T t) {

    }

}
