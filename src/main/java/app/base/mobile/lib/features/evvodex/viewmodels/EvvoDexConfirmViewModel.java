/*
 * Thin view model whose only action, dismiss, forwards to the presenter's onStart, so dismissing
 * runs the presenter's start logic.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import app.ui.base2.BaseViewModel;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class EvvoDexConfirmViewModel extends BaseViewModel {

    private final EvvoDexPresenter evvoDexManager;

    public EvvoDexConfirmViewModel(BaseActivity activity, EvvoDexPresenter manager) {
        super(activity);
        this.evvoDexManager = manager;
    }

    public void dismiss() {
        evvoDexManager.onStart();
    }

}
