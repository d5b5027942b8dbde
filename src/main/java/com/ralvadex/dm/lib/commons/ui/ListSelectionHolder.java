/*
 * Keeps a stored selection in step with a stream of item lists, handling each emitted list on the
 * Android main thread. A selection that is no longer in the list falls back to the default item,
 * and a list with exactly one item selects that item. The caller's observer receives each list
 * after this handling and is kept as the subscription's disposable.
 */
package com.ralvadex.dm.lib.commons.ui;

import app.core2.ValueHolder;
import app.session.rx.EmptySingleObserver;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListSelectionHolder<T> {

    private Observable<List<T>> listSource;
    private ValueHolder<T> selectionStore;
    private T defaultItem = null;
    private boolean autoSelected = false;

    protected Disposable subscription = null;

    public ListSelectionHolder(Observable<List<T>> listSource, ValueHolder<T> selectionStore, T defaultItem) {
        this.listSource = listSource;
        this.selectionStore = selectionStore;
        this.defaultItem = defaultItem;
    }

    public Disposable subscribe() {
        return subscribe(new EmptySingleObserver());
    }

    public ValueHolder<T> getSelectionStore() {
        return selectionStore;
    }

    public Observable<List<T>> getListSource() {
        return listSource;
    }

    public boolean isAutoSelected() {
        return autoSelected;
    }

    public Disposable subscribe(DisposableObserver<List<T>> singleObserver) {
        listSource
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> {

                    // Resets only when the stored value is missing from the new list and is not
                    // already the default; for example, stored B, list [A, C] and default null
                    // stores null.
                    boolean defaultValueChanged = !list.contains(selectionStore.get()) && !valuesEqual(selectionStore.get(), defaultItem);
                    if (defaultValueChanged) {
                        selectionStore.setValue(defaultItem);
                    }

                    // Autoselect with only one option
                    boolean autoSelect = false;
                    if (list.size() == 1) {
                        // With list [A] and A already stored, nothing is set and autoSelected
                        // becomes false, so the flag marks only the emissions where this code
                        // changed the selection.
                        autoSelect = !valuesEqual(list.get(0), selectionStore.get());
                    }

                    if (autoSelect) {
                        autoSelected = true;
                        selectionStore.setValue(list.get(0));
                    } else {
                        autoSelected = false;
                    }
                })
                .subscribeWith(singleObserver);

        // The observer returned by subscribeWith is itself the disposable; disposing it ends the
        // list handling.
        subscription = (Disposable) singleObserver;

        return subscription;
    }

    private boolean valuesEqual(T value1, T value2) {
        // Null-safe equality: two nulls match, and a null never equals a non-null.
        return ((value1 == null && value2 == null) || (value1 != null && value1.equals(value2)));
    }

}
