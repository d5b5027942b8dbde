/*
 * Adds two bindable flags and a shared list adapter to BaseViewModel. Each setter also rewrites
 * dataState, so the state reflects whichever setter ran last.
 */
package app.ui.base2;

import androidx.databinding.ObservableBoolean;

import app.core2.RecyclerConfig;
import app.ui.adapter.EulaListAdapter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;

public abstract class LoadingViewModel extends BaseViewModel {

    private ObservableBoolean loadingFlag = new ObservableBoolean(false);
    /**
     * Starts as true, while loadingFlag starts as false.
     */
    private ObservableBoolean refreshingFlag = new ObservableBoolean(true);

    protected EulaListAdapter adapter = new EulaListAdapter();

    public LoadingViewModel(BaseActivity activity) {
        super(activity);
    }

    public abstract RecyclerConfig getListConfig();

    public void setRefreshing(boolean refreshing) {
        refreshingFlag.set(refreshing);
        // true maps to EMPTY and false maps to CONTENT.
        dataState.setState(refreshing ? DataState.EMPTY : DataState.CONTENT);
    }

    public void setLoading(boolean loading) {
        loadingFlag.set(loading);
        // true maps to CONTENT and false maps to LOADING.
        dataState.setState(loading ? DataState.CONTENT : DataState.LOADING);
    }

    public ObservableBoolean getRefreshing() {
        return refreshingFlag;
    }

    public ObservableBoolean getLoading() {
        return loadingFlag;
    }

}
