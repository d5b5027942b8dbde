/*
 * Base for the data-bound view models. It holds the owning BaseActivity, a DataState2 for the
 * screen's state, a subject for one-off messages, and a CompositeDisposable that collects Rx
 * subscriptions. Subclasses register each subscription they start so that onDestroy can dispose of
 * them together. createBuilder gives subclasses an ObservableBuilder bound to the same activity.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;

import app.session.rx.ObservableBuilder;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState2;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends androidx.databinding.BaseObservable {

    public final DataState2 dataState = new DataState2();
    /**
     * A PublishSubject, so a message reaches only the observers subscribed when it is emitted;
     * earlier messages are not replayed.
     */
    protected final Subject<String> messageSubject = PublishSubject.create();
    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private BaseActivity activity;

    /**
     * Leaves activity null, so getActivity, getContext and createBuilder receive null and
     * getString cannot be used.
     */
    public BaseViewModel() {
    }

    public BaseViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Observable<String> getMessageEvent() {
        return this.messageSubject;
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public void onDestroy() {
        // clear disposes of every registered subscription but keeps the container usable, so later
        // registrations still work.
        disposables.clear();
    }

    public void registerDisposable(Disposable subscription) {
        this.disposables.add(subscription);
    }

    protected <T> ObservableBuilder<T> createBuilder(io.reactivex.functions.Consumer<? super T> onSuccess) {
        // This form sets no error consumer.
        return createBuilder(onSuccess, null);
    }

    protected <T> ObservableBuilder<T> createBuilder(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError) {
        ObservableBuilder<T> builder = new ObservableBuilder<>(getBaseActivity());
        builder.onSuccess(onSuccess);
        builder.onError(onError);

        return builder;
    }

    public void registerDisposable(Disposable... subscriptions) {
        this.disposables.addAll(subscriptions);
    }
}
