package com.prisator.cars.viewmodels;

import app.session.rx.ProgressAwareErrorObserver;
import app.cars.viewmodel.VehicleUsersController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.profile.ProfileErrorHandler;

import e.a.b_2;
import e.a.w.c.a_2;
import e.a.x.c_2;

public class HondaManageUsersViewModel extends VehicleUsersController {

    public HondaManageUsersViewModel(BaseActivity activity) {
        super(activity);
    }

    /**
     * Removal goes straight to deletion, with no confirmation step here.
     */
    @Override
    public void removeUser(final VehiclesUser user) {
        deleteVehicleUser(user);
    }

    private void deleteVehicleUser(final VehiclesUser user) {
        b_2 command =
                getUserVehiclesStore().deleteUser(vehicleId, user.getId()).a(a_2.a());
        ProgressAwareErrorObserver removeUserObserver = new ProgressAwareErrorObserver(getBaseActivity(), new ProfileErrorHandler(getBaseActivity())) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // On failure, the user's pending removal state is cleared so the row is shown as
                // normal again.
                dismissRemoving(user);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The user may already be gone from the list; a negative index skips the adapter
                // update.
                final int index = users.indexOf(user);
                if (index >= 0) {
                    adapter.i(index);
                }
            }
        };
        command.c(removeUserObserver);
        // Registered so the subscription is disposed together with the view model.
        registerDisposable((c_2) removeUserObserver);
    }

}
