package app.ui.base2;

import android.app.Activity;
import android.content.Context;

import app.session.rx.ObservableBuilder;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState2;

import e.a.f0.b_2;
import e.a.f0.d_2;
import e.a.m_2;
import e.a.x.c_2;

public class BaseViewModel extends androidx.databinding.a_2 {

    public final DataState2 dataState = new DataState2();
    /**
     * Message subject exposed as an observable for the view to show messages.
     */
    protected final d_2<String> messageSubject = b_2.o();
    protected final e.a.x.b_2 disposables = new e.a.x.b_2();
    private BaseActivity activity;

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

    /**
     * Context is the activity, so it is null when built with the no-argument constructor and
     * getString then throws.
     */
    public Context getContext() {
        return activity;
    }

    public m_2<String> getMessageEvent() {
        return this.messageSubject;
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * Disposes all registered subscriptions; call when the screen is destroyed.
     */
    public void onDestroy() {
        disposables.c();
    }

    public void registerDisposable(c_2 subscription) {
        this.disposables.c(subscription);
    }

    protected <T> ObservableBuilder<T> createBuilder(e.a.y.f_2<? super T> onSuccess) {
        return createBuilder(onSuccess, null);
    }

    /**
     * A null onError is passed through to the builder unchanged.
     */
    protected <T> ObservableBuilder<T> createBuilder(e.a.y.f_2<? super T> onSuccess, e.a.y.f_2<? super Throwable> onError) {
        ObservableBuilder<T> builder = new ObservableBuilder<>(getBaseActivity());
        builder.onSuccess(onSuccess);
        builder.onError(onError);

        return builder;
    }

    public void registerDisposable(c_2... subscriptions) {
        this.disposables.a(subscriptions);
    }
}
