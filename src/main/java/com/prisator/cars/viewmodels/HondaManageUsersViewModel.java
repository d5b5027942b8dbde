/*
 * Vehicle users view model whose remove action deletes a user from the current vehicle through the
 * user vehicles store. The result is observed on the Android main thread. On completion the user's
 * row is removed. On error, the observer's base handling runs first and then the removal is
 * dismissed for that user. The subscription is registered with the base as a Disposable.
 */
package com.prisator.cars.viewmodels;

import app.session.rx.ProgressAwareErrorObserver;
import app.cars.viewmodel.VehicleUsersController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.profile.ProfileErrorHandler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HondaManageUsersViewModel extends VehicleUsersController {

    public HondaManageUsersViewModel(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void removeUser(final VehiclesUser user) {
        deleteVehicleUser(user);
    }

    private void deleteVehicleUser(final VehiclesUser user) {
        // vehicleId comes from the base. observeOn(mainThread) makes the completion and error
        // callbacks, which change list rows, run on the main thread rather than on the thread
        // where the store finishes.
        Completable command =
                getUserVehiclesStore().removeVehicleUser(vehicleId, user.getId()).observeOn(AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver removeUserObserver = new ProgressAwareErrorObserver(getBaseActivity(), new ProfileErrorHandler(getBaseActivity())) {
            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the row's removing state is dismissed.
                super.onError(e);
                dismissRemoving(user);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The user may already be gone from the list; then the adapter is left as it is.
                removeUserRow(user);
            }
        };
        command.subscribeWith(removeUserObserver);
        // Registering the observer ties this subscription to the view model's other disposables.
        registerDisposable((Disposable) removeUserObserver);
    }

}
