/*
 * Collects options and callbacks, then builds a DisposableSingleObserver that reports errors to a
 * NetworkErrorHandler and runs the stored actions on success or error. Without retry() the result
 * is an ErrorReportingSuccessObserver. With retry() it is a ProgressAwareSuccessObserver, which
 * also shows the activity's progress dialog on subscribe and hides it on success or error. The
 * setters return this for chaining.
 */
package app.session.rx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public class ObservableBuilder<T> {
    private final BaseActivity activity;
    private boolean retryEnabled = false;
    private boolean silent = false;
    private Consumer<? super T> onSuccessAction;
    private Consumer<? super Throwable> onErrorAction;

    public ObservableBuilder(BaseActivity activity) {
        this.activity = activity;
    }

    public DisposableSingleObserver<T> build() {
        NetworkErrorHandler errorHandler = null;
        // A handler is made only when silent is false. Otherwise null reaches the observer, so
        // errors go unreported, though onErrorAction still runs.
        if (!this.silent) {
            errorHandler = new NetworkErrorHandler(activity);
        }

        if (!retryEnabled) {
            return new ErrorReportingSuccessObserver<T>(errorHandler) {

                @Override
                public void onError(Throwable e) {
                    // super runs first, so the error is reported before the caller's action.
                    super.onError(e);
                    // The action is read from the builder field when the event arrives, so calling
                    // onError or onSuccess after build still changes an observer that was already
                    // built.
                    if (onErrorAction!= null) {
                        try {
                            onErrorAction.accept(e);
                        } catch(Throwable e1) {
                            Exceptions.throwIfFatal(e1);
                            // throwIfFatal rethrows fatal errors such as VirtualMachineError. Any
                            // other failure of the action is joined with the original error in a
                            // CompositeException and handed to RxJavaPlugins.onError rather than
                            // thrown.
                            io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(e,e1));
                        }
                    }
                }

                @Override
                public void onSuccess(T t) {
                    super.onSuccess(t);
                    if (onSuccessAction!= null) {
                        try {
                            onSuccessAction.accept(t);
                        } catch(Throwable e) {
                            Exceptions.throwIfFatal(e);
                            // A failing success action goes to RxJavaPlugins.onError alone, since
                            // there is no upstream error to join it with.
                            io.reactivex.plugins.RxJavaPlugins.onError(e);
                        }
                    }
                }
            };
        } else {
            return new ProgressAwareSuccessObserver<T>(activity, errorHandler) {

                @Override
                public void onError(Throwable e) {
                    // Here super also hides the progress dialog before the action runs.
                    super.onError(e);
                    if (onErrorAction!= null) {
                        try {
                            onErrorAction.accept(e);
                        } catch(Throwable e1) {
                            Exceptions.throwIfFatal(e1);
                            io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(e,e1));
                        }
                    }
                }

                @Override
                public void onSuccess(T t) {
                    // The progress is hidden before the success action runs.
                    super.onSuccess(t);
                    if (onSuccessAction!= null) {
                        try {
                            onSuccessAction.accept(t);
                        } catch(Throwable e) {
                            Exceptions.throwIfFatal(e);
                            io.reactivex.plugins.RxJavaPlugins.onError(e);
                        }
                    }
                }
            };

        }
    }

    public ObservableBuilder<T> retry() {
        // Only switches build to the progress-showing observer; nothing in this class
        // resubscribes.
        retryEnabled = true;
        return this;
    }

    public ObservableBuilder<T> onSuccess(Consumer<? super T> onSuccess) {
        onSuccessAction = onSuccess;
        return this;
    }

    public ObservableBuilder<T> onError(Consumer<? super Throwable> onError) {
        onErrorAction = onError;
        return this;
    }
}
