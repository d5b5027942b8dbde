/*
 * Finishes saving a vehicle for AddCarViewModel. On completion it reports the vehicle as saved to
 * the presenter, pushes false to the presenter's loading flag and then notifies the listener. On
 * error it passes the error to the base observer first and then notifies the listener. The
 * listener may be null, and both paths skip it in that case.
 */
package app.cars.viewmodel;

import app.session.rx.ProgressAwareErrorObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

class ActivationCompletionObserver extends ProgressAwareErrorObserver {

    final AddCarViewModel.Listener listener;
    final UserVehicle vehicle;
    final AddCarViewModel presenter;

    ActivationCompletionObserver(AddCarViewModel presenter, BaseActivity activity, UserVehicle vehicle, AddCarViewModel.Listener listener) {
        super(activity);
        this.presenter = presenter;

        this.vehicle = vehicle;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onComplete() {
        presenter.onVehicleSaved(vehicle, null);
        presenter.loading.onNext(false);
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
