/*
 * Wraps a BehaviorSubject so both consumers read from one source; the state starts as INITIAL.
 */
package com.ralvadex.dm.lib.commons.ui;

import androidx.databinding.BaseObservable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A view model's DataState: observable by data binding (DataContainers of its layout) and as an
 * rx stream (observe: the current state first, then each change).
 */
public class DataState2 extends BaseObservable {

    private final BehaviorSubject<DataState> states = BehaviorSubject.createDefault(DataState.INITIAL);

    public DataState getState() {
        return states.getValue();
    }

    public void setState(DataState state) {
        // Setting the same state again is ignored, so neither rx subscribers nor bindings see
        // duplicate updates; notifyChange refreshes every bound property.
        if (states.getValue() != state) {
            states.onNext(state);
            notifyChange();
        }
    }

    public Observable<DataState> observe() {
        return states;
    }
}
