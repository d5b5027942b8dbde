/*
 * Toothpick module for one proof-of-ownership activity. It binds the vehicle and two flags given
 * to the constructor, so classes resolved in this scope can get them by type or by name. The flow
 * view model and the flow are one instance per scope. The three step view models are bound to
 * their own class without singletonInScope.
 */
package app.calnevo.di;

import app.di.modules.activity.ActivityModule;
import app.calnevo.ProofOfOwnershipFlow;
import app.calnevo.viewmodel.ProofOfOwnershipViewModel;
import calnevo.viewmodel.ProofOfOwnershipConfirmedViewModel;
import calnevo.viewmodel.ProofOfOwnershipProcessViewModel;
import calnevo.viewmodel.ProofOfOwnershipReadinessViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.config.Binding;

public class ProofOfOwnershipScope extends ActivityModule {
    public ProofOfOwnershipScope(BaseActivity activity, UserVehicle vehicle, boolean checkConsents, boolean fromCarConnection) {
        super(activity);

        bind(UserVehicle.class).toInstance(vehicle);
        // Both flags are bound as Boolean, so only the names "checkConsents" and
        // "fromCarConnection" tell them apart, and every lookup must pass the exact name.
        Binding checkConsentsBinding = bind(Boolean.class);
        checkConsentsBinding.withName("checkConsents");
        checkConsentsBinding.toInstance(Boolean.valueOf(checkConsents));
        Binding fromCarConnectionBinding = bind(Boolean.class);
        fromCarConnectionBinding.withName("fromCarConnection");
        fromCarConnectionBinding.toInstance(Boolean.valueOf(fromCarConnection));

        // singletonInScope makes every class in this scope that asks for the view model share one
        // instance, and with it the same vehicle and polling calls.
        bind(ProofOfOwnershipViewModel.class).singletonInScope();

        bind(ProofOfOwnershipFlow.class).singletonInScope();

        bind(ProofOfOwnershipReadinessViewModel.class);
        bind(ProofOfOwnershipProcessViewModel.class);
        bind(ProofOfOwnershipConfirmedViewModel.class);
    }
}
