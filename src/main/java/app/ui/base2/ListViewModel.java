/*
 * A screen that loads a list from the subclass's getData, shows it in the inherited adapter, and
 * reports clicks through onItemClick.
 */
package app.ui.base2;

import android.os.Bundle;

import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class ListViewModel<T extends ModelAbstract> extends BaseScreen {

    public ListViewModel(BaseActivity activity) {
        super(activity);
    }

    public abstract Observable<List<T>> getData();

    protected void showItems(List<T> items) {
        // An empty result replaces the adapter's previous items as well.
        if (items != null) {
            //noinspection unchecked
            adapter.setItems(items);
            adapter.refresh();
        }
    }

    public abstract void onItemClick(T item);

    @Override
    public void init(Bundle arguments) {
        // setLoading(false) puts dataState into LOADING until the first list arrives.
        setLoading(false);
        ErrorReportingSingleObserver<List<T>> observer = new ErrorReportingSingleObserver<List<T>>(getBaseActivity()) {

            @Override
            public void onNext(List<T> items) {
                super.onNext(items);

                // The order matters: setLoading(true) sets CONTENT, then setRefreshing overwrites
                // it. An empty list therefore ends in EMPTY and a non-empty list in CONTENT.
                setLoading(true);
                setRefreshing(items.isEmpty());
                showItems(items);
            }
        };
        getData().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(observer);
        // Registered so that onDestroy, reload or search can dispose of it.
        registerDisposable((Disposable) observer);
    }
}
