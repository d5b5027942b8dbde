package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import e.a.b0.c_2;
import e.a.y.f_2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

/**
 * Assembles a success observer, optionally with progress handling and silent error handling, plus
 * user callbacks.
 */
public class ObservableBuilder<T> {
    private final BaseActivity activity;
    private boolean retryEnabled = false;
    private boolean silent = false;
    private f_2<? super T> onSuccessAction;
    private f_2<? super Throwable> onErrorAction;

    public ObservableBuilder(BaseActivity activity) {
        this.activity = activity;
    }

    public c_2<T> build() {
        NetworkErrorHandler errorHandler = null;
        // In silent mode the handler stays null, and the observers then skip error reporting.
        if (!this.silent) {
            errorHandler = new NetworkErrorHandler(activity);
        }

        // In this builder, "retry" only selects the progress-aware observer; it adds no
        // resubscription.
        if (!retryEnabled) {
            return new ErrorReportingSuccessObserver<T>(errorHandler) {

                @Override
                public void a(Throwable e) {
                    super.a(e);
                    if (onErrorAction!= null) {
                        try {
                            // An exception thrown by the callback is combined with the original
                            // error and sent to the global error handler rather than rethrown.
                            onErrorAction.a(e);
                        } catch(Throwable e1) {
                            // Rethrows fatal errors such as VirtualMachineError before the
                            // exception is routed to the global handler.
                            Exceptions.b(e1);
                            e.a.c0.a_2.b(new CompositeException(e,e1));
                        }
                    }
                }

                @Override
                public void onSuccess(T t) {
                    // The base call runs first, so in the progress variant the dialog is hidden
                    // before the user callback runs.
                    super.onSuccess(t);
                    if (onSuccessAction!= null) {
                        try {
                            onSuccessAction.a(t);
                        } catch(Throwable e) {
                            Exceptions.b(e);
                            e.a.c0.a_2.b(e);
                        }
                    }
                }
            };
        } else {
            return new ProgressAwareSuccessObserver<T>(activity, errorHandler) {

                @Override
                public void a(Throwable e) {
                    super.a(e);
                    if (onErrorAction!= null) {
                        try {
                            onErrorAction.a(e);
                        } catch(Throwable e1) {
                            Exceptions.b(e1);
                            e.a.c0.a_2.b(new CompositeException(e,e1));
                        }
                    }
                }

                @Override
                public void onSuccess(T t) {
                    super.onSuccess(t);
                    if (onSuccessAction!= null) {
                        try {
                            onSuccessAction.a(t);
                        } catch(Throwable e) {
                            Exceptions.b(e);
                            e.a.c0.a_2.b(e);
                        }
                    }
                }
            };

        }
    }

    public ObservableBuilder<T> retry() {
        retryEnabled = true;
        return this;
    }

    public ObservableBuilder<T> onSuccess(f_2<? super T> onSuccess) {
        onSuccessAction = onSuccess;
        return this;
    }

    public ObservableBuilder<T> onError(f_2<? super Throwable> onError) {
        onErrorAction = onError;
        return this;
    }
}
