package app.cars.viewmodel;

import app.session.rx.ProgressAwareErrorObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

/**
 * Finishes an activation request: on success it updates the presenter and clears loading, and on
 * failure it lets the base class report the error; the listener is optional in both cases.
 */
class ActivationCompletionObserver extends ProgressAwareErrorObserver {

    final DealerSelectionPresenter.Listener listener;
    final UserVehicle vehicle;
    final DealerSelectionPresenter presenter;

    ActivationCompletionObserver(DealerSelectionPresenter presenter, BaseActivity activity, UserVehicle vehicle, DealerSelectionPresenter.Listener listener) {
        super(activity);
        this.presenter = presenter;

        this.vehicle = vehicle;
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);

        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onComplete() {
        // The presenter is updated and loading is cleared before the listener hears of success.
        DealerSelectionPresenter.access$4700( presenter,vehicle, null);
        presenter.loading.a(false);
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
