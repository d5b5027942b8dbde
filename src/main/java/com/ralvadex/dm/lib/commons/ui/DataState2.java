package com.ralvadex.dm.lib.commons.ui;

import androidx.databinding.BaseObservable;

/**
 * Observable holder of a view model's DataState, bound to DataContainers of its layout.
 */
public class DataState2 extends BaseObservable {

    private DataState state = DataState.INITIAL;

    public DataState getState() {
        return state;
    }

    public void setState(DataState state) {
        if (this.state != state) {
            this.state = state;
            notifyChange();
        }
    }
}
