/*
 * ArrayList that reports its own changes in two ways: an optional Listener gets the index and
 * count of each insert, removal or replacement, and a BehaviorSubject re-emits the list itself
 * after every change. Each overridden method first lets ArrayList make the change, then calls the
 * listener, then emits, so both see the list already updated. Subscribers receive this same
 * instance, not a copy, and only mutations made through the overridden methods are reported.
 */
package com.ralvadex.dm.lib.commons.model;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObservableList<T> extends ArrayList<T> {

    public interface Listener<T> {
        void onItemRangeInserted(int index, int count);
        void onItemRangeRemoved(int index, int count);
        void onItemRangeChanged(int index, int count);
        void onListChanged(); // clear or set
    }


    private Listener<T> listener;
    /**
     * Seeded with the list itself, so a new subscriber gets the current contents at once. Field
     * initializers run after the ArrayList constructor, so a list built from a collection is
     * already filled at that point.
     */
    private BehaviorSubject<List<T>> subject = BehaviorSubject.createDefault(this);

    public ObservableList() {
        super();
    }

    public ObservableList(int capacity) {
        super(capacity);
    }

    public ObservableList(Collection<? extends T> c) {
        super(c);
    }

    public Observable<List<T>> getObservable() {
        // hide stops callers from casting back to the subject and pushing their own values.
        return subject.hide();
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean add(T object) {
        boolean result = super.add(object);
        if (listener != null) {
            // After the append, the new item sits at size() - 1, so adding to a list of 3 reports
            // (3, 1).
            listener.onItemRangeInserted(size() - 1, 1);
        }
        subject.onNext(this);
        return result;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        if (listener != null) {
            listener.onItemRangeInserted(index, 1);
        }
        subject.onNext(this);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // The old size is the start index of the appended block. The count is collection.size(),
        // and the events fire even for an empty collection.
        int oldSize = size();
        boolean result = super.addAll(collection);
        if (listener != null) {
            listener.onItemRangeInserted(oldSize, collection.size());
        }
        subject.onNext(this);
        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean result = super.addAll(index, collection);
        if (listener != null) {
            listener.onItemRangeInserted(index, collection.size());
        }
        subject.onNext(this);
        return result;
    }

    @Override
    public void clear() {
        super.clear();
        if (listener != null) {
            listener.onListChanged();
        }
        subject.onNext(this);
    }

    @Override
    public T remove(int index) {
        T result = super.remove(index);
        if (listener != null) {
            listener.onItemRangeRemoved(index, 1);
        }
        subject.onNext(this);
        return result;
    }

    @Override
    public boolean remove(Object object) {
        // Looking up the index first gives the listener the position of the removed element, which
        // remove(Object) in ArrayList does not return.
        int index = super.indexOf(object);
        if (index >= 0) {
            super.remove(index);
            if (listener != null) {
                listener.onItemRangeRemoved(index, 1);
            }
            subject.onNext(this);
            return true;
        } else {
            // The subject emits even when nothing was removed.
            subject.onNext(this);
            return false;
        }
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        if (listener != null) {
            // The count is the size of the half-open span; for example, removing (2, 5) reports
            // (2, 3).
            listener.onItemRangeRemoved(fromIndex, toIndex - fromIndex);
        }
        subject.onNext(this);
    }

    @Override
    public T set(int index, T object) {
        T result = super.set(index, object);
        if (listener != null) {
            listener.onItemRangeChanged(index, 1);
        }
        subject.onNext(this);
        return result;
    }

    public void set(Collection<? extends T> c) {
        // Calls the super methods so the bulk replace yields one onListChanged and one emission,
        // instead of a clear event followed by an insert event.
        super.clear();
        super.addAll(c);
        if (listener != null) {
            listener.onListChanged();
        }
        subject.onNext(this);
    }


}
